package colorpicker;

/**
 * Told when a ColorPickerGradientSeekBar's colour changes: position is the thumb's place (0-100)
 * and color the colour under it.
 */
public interface ColorSelectionListener {
    void applyColor(int position, int color);
}
