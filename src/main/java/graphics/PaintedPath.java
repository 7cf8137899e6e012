package graphics;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PaintedPath {
    public final Path path;

    public final Paint paint;

    /**
     * The path is not copied, so later edits to it show through this field.
     */
    public PaintedPath(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;

        // Measures every contour of the path once, right at construction.
        PathMeasure m = new PathMeasure(path, false);
        // This is a do-while because PathMeasure starts on the first contour. A plain while would
        // skip it, and an empty path still runs once.
        do {
            m.getLength();
        } while (m.nextContour());
    }
}
