/*
 * Fills its bounds with a linear, radial or sweep gradient made from colors, using the case that
 * GradientTypes.indexOf picks for gradientType. The shader is built lazily inside draw and only
 * while dirty is true; invalidateGradient and setAlpha set dirty and ask for a redraw, so the next
 * draw rebuilds it. Scale and rotation about the pivot (centerX, centerY) are kept in matrix. The
 * pivot takes the bounds' centre on the first rebuild and is not recomputed after that.
 */
package app.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

import y.GradientTypes;

public final class ColorGradientDrawable extends Drawable {
    public final int gradientType;
    /**
     * A null radius makes the radial case derive its radius from the bounds; otherwise the radius
     * is raised to at least 0.1.
     */
    public final Float radius;
    public final Matrix matrix;
    public final Paint paint;
    public final float scaleX;
    public final float scaleY;
    public final Shader.TileMode tileMode;
    /**
     * Rebuilt from scratch on every dirty draw; any shader set by other code is replaced then.
     */
    public Shader shader;
    public int alpha;
    public float angle;
    public float centerX;
    public float centerY;
    /**
     * Once true, later rebuilds keep centerX and centerY even if the bounds change size.
     */
    public boolean pivotSet;
    public int[] colors;
    /**
     * Any change to colors, angle, pivot or alpha shows only after this is true again, because
     * draw reuses paint and shader until then.
     */
    public boolean dirty;

    public ColorGradientDrawable(int gradientType, Float radius) {
        this.gradientType = gradientType;
        this.radius = radius;
        angle = 0f;
        scaleY = 1;
        scaleX = 1;
        alpha = 255;
        // The default colors run from opaque white to opaque black.
        this.colors = new int[]{Color.WHITE, Color.BLACK};
        tileMode = Shader.TileMode.CLAMP;
        // Starts true so that the first draw builds the shader.
        dirty = true;
        paint = new Paint();
        matrix = new Matrix();
    }

    @Override
    public final void draw(Canvas canvas) {
        int w = getBounds().width();
        int h = getBounds().height();
        if (dirty) {
            // With 200x100 bounds the pivot becomes (100, 50).
            if (!pivotSet) {
                centerX = (float) w / 2;
                centerY = (float) h / 2;
                pivotSet = true;
            }

            matrix.setScale(scaleX, scaleY, centerX, centerY);
            // The copy is taken before rotation, so the linear case gets scale only; its angle is
            // already set by the end points below, and rotating again would apply it twice.
            Matrix localMatrix = new Matrix(matrix);
            matrix.postRotate(angle, centerX, centerY);

            switch (GradientTypes.indexOf(gradientType)) {
                case 0:
                    double radAngle = Math.toRadians(angle);

                    // Half-vector from the pivot. For angle 0 with 200x100 bounds and pivot (100,
                    // 50), wF = 100 and hF = 0, giving a line from (0, 50) to (200, 50). At 90
                    // degrees wF is about 0 and hF = 50, giving a line from (100, 0) to (100,
                    // 100).
                    float wF = w * (float) Math.cos(radAngle) / 2;
                    float hF = h * (float) Math.sin(radAngle) / 2;

                    shader = new LinearGradient(
                            centerX - wF, centerY - hF,
                            centerX + wF, centerY + hF,
                            colors,
                            null,
                            tileMode
                    );
                    shader.setLocalMatrix(localMatrix);
                    break;
                case 1:
                    // With no radius and 200x100 bounds, r = 200 / 2 = 100; a given radius of 0.05
                    // becomes 0.1.
                    float r = (radius != null ? Math.max(0.1F, radius) : (w < h ? h : w) / 2f);
                    shader = new RadialGradient(
                            centerX, centerY,
                            r,
                            colors,
                            null,
                            tileMode
                    );
                    shader.setLocalMatrix(matrix);
                    break;
                case 2:
                    // SweepGradient takes no tile mode, so tileMode has no effect in this case.
                    shader = new SweepGradient(
                            centerX, centerY,
                            colors,
                            null
                    );
                    shader.setLocalMatrix(matrix);
                    break;
                default:
                    // Any index other than 0, 1 or 2 stops drawing with an exception.
                    throw new RuntimeException();
            }

            // Reset first so no earlier paint setting remains before the new shader and alpha go
            // on.
            paint.reset();
            paint.setShader(shader);
            paint.setAlpha(alpha);

            dirty = false;
        }

        if (paint != null) {

            // The rectangle takes the bounds' size but starts at the canvas origin.
            canvas.drawRect(0, 0, getBounds().width(), getBounds().height(), paint);
        }
    }

    /**
     * Call this after changing colors, angle, centerX or centerY, since draw rebuilds only when
     * dirty is set.
     */
    public final void invalidateGradient() {
        dirty = true;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Opacity follows alpha alone; the colors' own alpha is not looked at.
        switch (alpha) {
            case 0:
                return PixelFormat.TRANSPARENT;
            case 255:
                return PixelFormat.OPAQUE;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public final void setAlpha(final int alpha) {
        // Alpha is put on the paint only during a rebuild, so the whole gradient has to be marked
        // dirty.
        this.alpha = alpha;
        invalidateGradient();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {

    }
}
