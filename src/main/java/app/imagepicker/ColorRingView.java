/*
 * Draws a white, anti-aliased, stroked circle centred in the view.
 */
package app.imagepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The ring drawn around the eyedropper's sampling point.
 */
public class ColorRingView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorRingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the circle's edge, so subtracting its width keeps it inside: a 100
        // by 80 view gives radius 40 - 4 = 36.
        float radius = Math.min(getWidth(), getHeight()) / 2.0f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, paint);
    }
}
