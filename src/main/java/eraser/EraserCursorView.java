/*
 * Draws a cursor overlay in a top corner of the view while showCursor is set. It paints the static
 * background bitmap from StickerRemoveActivity, then a ring, then a brush or crosshair marker
 * chosen by EraseImageView.mode, and lastly this view's own bitmap over them. The public fields
 * are set from outside, and nothing is drawn until circlePaint and bitmap are both non-null.
 */
package eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

public final class EraserCursorView extends AppCompatImageView {
    public Paint circlePaint;
    public Paint crossPaint;
    public Paint fillPaint;
    public int handleRadius;
    public boolean mirrored;
    public int radius;
    public boolean showCursor;
    public boolean square;
    public int width;
    public Bitmap bitmap;

    public EraserCursorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.appcompat.widget.AppCompatImageView, android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.showCursor) {
            if (this.circlePaint != null && this.bitmap != null) {
                boolean isMirrored = this.mirrored;
                // The mirrored flag picks the corner. With width 300, radius 50 and a 100-wide
                // bitmap, unmirrored gives centerX 250 and left 200 (top right), while mirrored
                // gives centerX 50 and left 0 (top left). radius is also used as the center's y,
                // so the ring touches the top edge.
                float centerX = isMirrored ? this.radius : this.width - this.radius;
                float left = isMirrored ? 0.0f : this.width - this.bitmap.getWidth();
                canvas.drawBitmap(StickerRemoveActivity.bgSourceBitmap, left, 0.0f, (Paint) null);
                float outerRadius = this.radius;
                canvas.drawCircle(centerX, outerRadius, outerRadius, this.circlePaint);
                int mode = EraseImageView.mode;
                // Modes 2 and 3 get a circle plus a crosshair drawn with crossPaint. Every other
                // mode gets a filled circle, or a square of half-side handleRadius when square is
                // set.
                if (mode != 2 && mode != 3) {
                    if (!this.square) {
                        canvas.drawCircle(centerX, this.radius, this.handleRadius, this.fillPaint);
                    } else {
                        int size = this.handleRadius;
                        canvas.drawRect(centerX - size, this.radius - size, size + centerX, this.radius + size, this.fillPaint);
                    }
                } else {
                    canvas.drawCircle(centerX, this.radius, this.handleRadius, this.fillPaint);
                    float centerY = this.radius;
                    int horizontalSize = this.handleRadius;
                    canvas.drawLine(centerX - horizontalSize, centerY, horizontalSize + centerX, centerY, this.crossPaint);
                    float verticalCenterY = this.radius;
                    int verticalSize = this.handleRadius;
                    canvas.drawLine(centerX, verticalCenterY - verticalSize, centerX, verticalCenterY + verticalSize, this.crossPaint);
                }
                Bitmap bitmap = this.bitmap;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, left, 0.0f, (Paint) null);
                    return;
                }
                return;
            }
        }
    }
}
