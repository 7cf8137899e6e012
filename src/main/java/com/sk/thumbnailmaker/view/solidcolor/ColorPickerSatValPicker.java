/*
 * Draws a box where x picks saturation and y picks value for the hue held in hsv[0]. onDraw paints
 * the gradient into a cached bitmap only when hsvChanged is set, then copies the bitmap and draws
 * a ring thumb on top. A touch sets hsv[1] and hsv[2] and reports the colour to the
 * ColorPickerDialog with the opacity picker's alpha. While a finger is down, the touch also
 * freezes both surrounding scroll views. updateHue can arrive before layout; then needCallBack
 * holds the report until onSizeChanged gives the view a size.
 */
package com.sk.thumbnailmaker.view.solidcolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.colorpicker.listener.ColorPickerListener;
import app.colorpicker2.ColorPickerDialog;

import com.sk.thumbnailmaker.view.scrollView.ColorPickerCompatHorizontalScrollView;
import com.sk.thumbnailmaker.view.scrollView.ColorPickerCompatScrollView;

/**
 * Saturation (left to right) and value (top to bottom) box for the hue in hsv[0]. A touch picks
 * hsv[1] and hsv[2] and gives the dialog the colour with its current alpha.
 */
public class ColorPickerSatValPicker extends FrameLayout {
    /**
     * Holds hue in degrees, then saturation and value, both 0..1. It starts at hue 0 with full
     * saturation and value.
     */
    public final float[] hsv = new float[]{0f, 1f, 1f};
    /**
     * Tells onDraw the cached bitmap is stale. A hue change and a resize both set it.
     */
    public boolean hsvChanged;
    public boolean canUpdateHexVal = true;
    /**
     * Set when updateHue wanted to report before the view had a size. onSizeChanged clears it and
     * makes the report.
     */
    public boolean needCallBack;
    /**
     * Once true, drawing, touches, resizes and hue reports are all skipped.
     */
    public boolean isReleased;
    public ColorPickerListener listener;
    public ColorPickerCompatScrollView scrollView;
    public ColorPickerCompatHorizontalScrollView horizontalScrollView;
    public Shader satShader, valShader, composeShader;
    public Canvas bitmapCanvas;
    public Rect boundsRect = new Rect();
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF thumbRect = new RectF();
    public Bitmap bitmap;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public android.view.View selectorView;

    public ColorPickerSatValPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout does not call onDraw by default, so drawing is switched on here.
        setWillNotDraw(false);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4f);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorSelectedListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    public void setObColorPickerCompatScrollView(ColorPickerCompatScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setColorPickerCompatHorizontalScrollView(ColorPickerCompatHorizontalScrollView scrollView) {
        this.horizontalScrollView = scrollView;
    }

    public void setCanUpdateHexVal(boolean canUpdateHexVal) {
        this.canUpdateHexVal = canUpdateHexVal;
    }

    public boolean getNeedCallBack() {
        return needCallBack;
    }

    /**
     * Takes a new hue and repaints. With callBack the colour goes to the dialog; before the box
     * has a size that report waits (needCallBack) and false is returned.
     */
    public boolean updateHue(float hue, boolean callBack) {
        hsv[0] = hue;
        hsvChanged = true;
        // A released picker still stores the hue but does not redraw or report, and returns false.
        if (isReleased) {
            return false;
        }
        invalidate();
        if (!callBack) {
            return true;
        }
        // Without a size the picker cannot report yet, so the report waits in needCallBack.
        if (getWidth() <= 0 || getHeight() <= 0) {
            needCallBack = true;
            return false;
        }
        needCallBack = false;
        reportColor();
        return true;
    }

    public void reportColor() {
        if (listener instanceof ColorPickerDialog) {
            ColorPickerDialog dialog = (ColorPickerDialog) listener;
            // Takes the alpha from the opacity picker's progress when that picker exists, and
            // otherwise from the dialog's alpha field.
            int alpha = dialog.opacityPicker != null ? dialog.opacityPicker.getProgress() : dialog.alpha;
            dialog.updateColor(Color.HSVToColor(hsv), alpha, canUpdateHexVal, false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isReleased && w > 0 && h > 0) {
            // The old bitmap has the previous size, so it is freed before a bitmap of the new size
            // replaces it.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            // The new bitmap starts empty, so the gradient must be repainted into it on the next
            // draw.
            hsvChanged = true;
            // Completes a report that updateHue could not make before layout.
            if (needCallBack) {
                needCallBack = false;
                reportColor();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isReleased || bitmap == null || paint == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        if (hsvChanged) {
            // The pure hue, at full saturation and value, is the colour of the top-right corner.
            int hueColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
            satShader = new LinearGradient(0, 0, w, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
            valShader = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
            // Multiplies a vertical white-to-black gradient by a horizontal white-to-hue gradient.
            // The top-left corner is white, the top-right is the pure hue, and the whole bottom
            // edge is black.
            composeShader = new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY);
            paint.setShader(composeShader);
            boundsRect.set(0, 0, w, h);
            bitmapCanvas.drawRect(boundsRect, paint);
            hsvChanged = false;
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Maps saturation to x and inverted value to y. On a 200 x 100 box, saturation 0.25 and
        // value 0.8 put the thumb at x = 50, y = 20.
        float x = hsv[1] * w;
        float y = (1f - hsv[2]) * h;
        // Draws a 24-pixel ring centred on the picked point.
        thumbRect.set(x - 12, y - 12, x + 12, y + 12);
        canvas.drawOval(thumbRect, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isReleased || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        int action = event.getAction();
        // True only on DOWN and MOVE, so UP or CANCEL switches scrolling back on in both scroll
        // views.
        boolean holding = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (scrollView != null) {
            scrollView.setScrollDisabled(holding);
        }
        if (horizontalScrollView != null) {
            horizontalScrollView.setScrollDisabled(holding);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                canUpdateHexVal = true;
            }
            // Clamps both fractions, so a drag outside the box pins to an edge. For example, y =
            // -10 gives 0 and so value 1.
            hsv[1] = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            hsv[2] = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            invalidate();
            // Reports on every DOWN, MOVE and UP event, so the dialog follows the drag live.
            reportColor();
        }
        // Claims the gesture, so the MOVE and UP events keep coming to this view.
        return true;
    }
}
