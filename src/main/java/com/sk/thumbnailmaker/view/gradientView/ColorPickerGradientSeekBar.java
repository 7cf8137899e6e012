/*
 * Draws a horizontal bar filled with a gradient across the colors array, with a ring thumb at a
 * position from 0 to 100. A touch or setPosition clamps the position and redraws it, and
 * notifyColor sends the position and the blended colour from getColor to the listener. setColor
 * also notifies, so a listener sees the new colour at once. onDraw rebuilds the gradient shader on
 * each draw from the current colours and width. During a drag, the touch handler asks the parent
 * not to take over the gesture.
 */
package com.sk.thumbnailmaker.view.gradientView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorSelectionListener;

/**
 * Horizontal bar over the colours given to setColor (the gradient dialog gives black, a colour
 * and white). Its position runs 0-100; the colour under it goes to the listener when the user
 * moves it, when setPosition asks for it, and when the colours change.
 */
public class ColorPickerGradientSeekBar extends View {
    /**
     * Starts with two stops, and setColor replaces them. Null or empty arrays are ignored, so the
     * array always holds at least one colour.
     */
    public int[] colors = new int[]{Color.BLACK, Color.WHITE};
    public int position = 50;
    public ColorSelectionListener listener;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF barRect = new RectF();

    public ColorPickerGradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    public void setColor(int[] colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        this.colors = colors;
        invalidate();
        notifyColor();
    }

    public void setPosition(int position, boolean notify) {
        // Clamps the position to 0..100, so 130 becomes 100 and -5 becomes 0.
        this.position = Math.max(0, Math.min(100, position));
        invalidate();
        if (notify) {
            notifyColor();
        }
    }

    /** The colour at the current position, blending the two neighbouring stops. */
    public int getColor() {
        if (colors.length == 1) {
            return colors[0];
        }
        // Maps the position onto the stop indexes. With three colours at position 75, at = 0.75 *
        // 2 = 1.5, i = 1 and t = 0.5, which gives the colour halfway between colors[1] and
        // colors[2]. At position 100, at = 2, and the min pulls i back to 1 with t = 1, which
        // gives exactly colors[2] and keeps i + 1 inside the array.
        float at = position / 100f * (colors.length - 1);
        int i = Math.min((int) at, colors.length - 2);
        float t = at - i;
        int a = colors[i];
        int b = colors[i + 1];
        return Color.argb(
                Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * t),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    public void notifyColor() {
        if (listener != null) {
            listener.applyColor(position, getColor());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Before layout the size is zero, and there is nothing to draw into.
        if (w <= 0 || h <= 0) {
            return;
        }
        barRect.set(0, h / 4, w, h * 3 / 4);
        // A LinearGradient needs at least two colours, so a single colour is drawn as a solid
        // paint instead.
        if (colors.length > 1) {
            barPaint.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
        } else {
            barPaint.setShader(null);
            barPaint.setColor(colors[0]);
        }
        canvas.drawRoundRect(barRect, h / 4, h / 4, barPaint);
        // Places the thumb proportionally: position 50 on a bar 200 wide puts its centre at x =
        // 100.
        float x = position / 100f * w;
        canvas.drawCircle(x, h / 2, h / 2 - 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // On DOWN and MOVE the parent is kept from stealing the drag, for example to scroll.
            // UP hands it back.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            // Turns x into a percentage of the width, for example x = 50 on width 200 gives 25. A
            // finger dragged past either edge gives a value outside 0..100, which setPosition
            // clamps.
            setPosition(Math.round(event.getX() / getWidth() * 100f), true);
        }
        // Returning true keeps the later MOVE and UP events of the gesture coming to this view.
        return true;
    }
}
