package qa;

/**
 * Receives a hue picker's moves (SeekBarListener type 1). With the picker's liveUpdate on, a drag
 * sends previews and the release sends the value; otherwise every move is a value.
 */
public interface ColorPickerCallback {
    void onPreviewChanged(int progress);

    void onValueChanged(int progress);

    void onTrackingStarted();
}
