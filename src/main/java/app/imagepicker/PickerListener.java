package app.imagepicker;

/**
 * Marker for listeners of the collage path view.
 */
public interface PickerListener {
}
