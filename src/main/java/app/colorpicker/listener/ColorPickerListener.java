package app.colorpicker.listener;

/**
 * The colour dialog's side of its hue picker: a drag starts with onSatValStart, moves report
 * onHueChanged, and the release commits the hue through onSatValStop.
 */
public interface ColorPickerListener extends qa.ColorPickerCallback {
    void onHueChanged(int hue);

    void onSatValStart();

    void onSatValStop(float hue);

    @Override
    default void onTrackingStarted() {
        onSatValStart();
    }

    @Override
    default void onPreviewChanged(int progress) {
        onHueChanged(progress);
    }

    @Override
    default void onValueChanged(int progress) {
        onSatValStop(progress);
    }
}
