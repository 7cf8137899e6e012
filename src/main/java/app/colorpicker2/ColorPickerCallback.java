package app.colorpicker2;

/**
 * The screen a ColorPickerDialog reports to. Save casts it back to the editor, so only the editor
 * implements it.
 */
public interface ColorPickerCallback {
}
