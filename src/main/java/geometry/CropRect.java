package geometry;

import app.shape.ShapeBounds;

/**
 * Where a collage region sits in its PathClipView: left, top, width and height in view pixels.
 */
public final class CropRect extends ShapeBounds {
    public CropRect(double left, double top, double width, double height) {
        set((float) left, (float) top, (float) (left + width), (float) (top + height));
    }
}
