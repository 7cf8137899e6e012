package app.shape;

import android.graphics.RectF;

/**
 * Bounds of a clipped collage region.
 */
public class ShapeBounds extends RectF {
}
