package app.imagepicker;

/**
 * A picker row's selection: position of the tapped item and its value.
 */
public interface OutsideTouchListener {
    void onValueChanged(int position, int value);
}
