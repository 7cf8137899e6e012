// Stand-in for uCrop's bitmap helpers and graphics-shapes' polygon builders: only what ImageUtils calls.
package graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import java.util.List;

import shapes.RoundedShape;
import shapes.Rounding;

public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    // The screen diagonal, capped by the largest bitmap a canvas can draw.
    public static int maxBitmapSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int size = (int) Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2));
        Canvas canvas = new Canvas();
        int canvasMax = Math.min(canvas.getMaximumBitmapWidth(), canvas.getMaximumBitmapHeight());
        if (canvasMax > 0) {
            size = Math.min(size, canvasMax);
        }
        return size;
    }

    // Hands the decoded bitmap on as it is.
    public static Bitmap normalizeBitmap(Bitmap bitmap, boolean recycleSource) {
        return bitmap;
    }

    public static RoundedShape polygonFromVertices(float[] vertices, Rounding rounding, List<?> perVertexRounding, float centerX, float centerY) {
        return new RoundedShape(vertices, rounding);
    }

    public static RoundedShape regularPolygon(int numVertices, float radius, Rounding rounding, Object perVertexRounding) {
        float[] vertices = new float[numVertices * 2];
        for (int i = 0; i < numVertices; i++) {
            double angle = Math.PI * 2 * i / numVertices;
            vertices[i * 2] = (float) (radius * Math.cos(angle));
            vertices[i * 2 + 1] = (float) (radius * Math.sin(angle));
        }
        return new RoundedShape(vertices, rounding);
    }
}
