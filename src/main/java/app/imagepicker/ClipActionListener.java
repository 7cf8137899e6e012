package app.imagepicker;

/**
 * Listener of a collage region's image actions.
 */
public interface ClipActionListener {
}
