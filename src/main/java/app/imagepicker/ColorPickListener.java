package app.imagepicker;

/**
 * Listener of the eyedropper's colour pick.
 */
public interface ColorPickListener {
}
