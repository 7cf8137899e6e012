package app.imagepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image inside a collage region. drawMatrix places the picture; the two listeners receive the
 * region's image actions.
 */
public class MaskableImageView extends AppCompatImageView {
    public Matrix drawMatrix = new Matrix();
    public ClipActionListener clipActionListener;
    public ClipActionListener clipActionListener1;

    /** The region's outline; the image is drawn inside it only. */
    public Path maskingPath;

    public MaskableImageView(Context context) {
        super(context);
    }

    public void setMaskingPath(Path path) {
        this.maskingPath = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskingPath != null) {
            canvas.clipPath(maskingPath);
        }
        super.onDraw(canvas);
    }
}
