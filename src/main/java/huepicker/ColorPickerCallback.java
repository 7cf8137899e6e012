package huepicker;

/**
 * The gradient dialog's side of a hue picker: every value is a hue in degrees.
 */
public interface ColorPickerCallback extends qa.ColorPickerCallback {
    void onHueChanged(float hue);

    void onProgressChanged(int progress);

    void onPickerStopped();

    @Override
    default void onPreviewChanged(int progress) {
        onProgressChanged(progress);
    }

    @Override
    default void onValueChanged(int progress) {
        onHueChanged(progress);
    }

    @Override
    default void onTrackingStarted() {
    }
}
