/*
 * Lets the user pick a color by dragging a selector over a preview bitmap, then applies that color
 * to the stickers whose border is visible. Three child views (selector, preview and ring) move
 * together through moveSelectorTo. It either centers them on a point or shifts them by a delta,
 * clamping each so its center stays inside the view. Every move samples the bitmap pixel under the
 * selector center into pickedColor through sampleColorAt. onLayout places the selector at a
 * pending point or the preview center until the first touch. onTouchEvent drives the moves and, on
 * release, pushes pickedColor to the stickers. The child views, bitmap, activity and listeners are
 * assigned from outside and cleared by reset.
 */
package app.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listeners.PermissionCallback;
import app.listeners.ThumbnailCallback;
import app.sticker.StickerTextView;
import utils.ActivityUtils;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class ColorSelectorView extends RelativeLayout {
    /**
     * Preview bitmap size, static so it is shared by every instance; -1 means unknown, and
     * onLayout and setPreviewDrawable only center on it when both values are positive.
     */
    public static int previewWidth = -1;

    public static int previewHeight = -1;
    /**
     * When true, touch moves shift the selector by the finger's delta; when false, the selector
     * center jumps to the finger.
     */
    public boolean relativeMode;
    public int defaultAngle;
    public ColorRingView ringView;
    public ImageView selectorView;
    public GradientDrawable ringDrawable;
    public ThumbnailActivity activity;
    public ImageView previewView;

    public ColorPickListener colorListener;
    public OutsideTouchListener outsideTouchListener;

    public Bitmap previewBitmap;
    public int viewWidth;
    /**
     * Position applied by onLayout while the user has not dragged; -1 means none.
     */
    public int pendingX;
    public int pendingY;
    /**
     * Last sampled pixel including its alpha; this is the value applied to stickers.
     */
    public int pickedColor;
    public int viewHeight;
    public int selectorSize;
    /**
     * Hold the down point only until the first processed move, which sets them to -1.
     */
    public int lastX, lastY;
    /**
     * Argument last passed to moveSelectorTo from touch: a delta in relative mode, a point
     * otherwise.
     */
    public int dragX, dragY;
    /**
     * Set on down and cleared by a move arriving more than 100 ms after the down while a color
     * listener is set.
     */
    public boolean touchHeld;
    /**
     * Previous processed touch point; in relative mode each move is measured from it, and it is
     * advanced after every processed move.
     */
    public int touchDownX;
    public int touchDownY;
    /**
     * Set on the first touch down so onLayout stops repositioning the selector; cleared by reset.
     */
    private boolean selectorDragged;

    /**
     * Detaches the three child views and drops every reference, so the view needs new children,
     * bitmap, activity and listeners before it works again. The static preview size is cleared
     * too, which affects all instances, and with pending values -1 and selectorDragged false the
     * next layout only recenters once a new preview size is known.
     */
    public final void reset() {
        if (selectorView != null)
            removeView(selectorView);
        if (previewView != null)
            removeView(previewView);
        if (ringView != null)
            removeView(ringView);
        if ((previewBitmap != null) && !previewBitmap.isRecycled())
            previewBitmap.isRecycled();

        selectorView = null;
        previewView = null;
        activity = null;
        colorListener = null;
        previewBitmap = null;
        ringDrawable = null;
        defaultAngle = 285;
        pickedColor = Color.WHITE;
        previewWidth = -1;
        previewHeight = -1;
        pendingX = -1;
        pendingY = -1;
        selectorDragged = false;

    }

    /**
     * Does nothing unless the activity is running and a non-empty, unrecycled bitmap is set. View
     * coordinates are used directly as bitmap pixel positions, with no scaling.
     */
    public final void sampleColorAt(float x, float y) {
        Bitmap bitmap;
        if (!ActivityUtils.isRunning(activity))
            return;

        if (((bitmap = previewBitmap) == null) || bitmap.isRecycled())
            return;

        if ((previewBitmap.getWidth() <= 0) || (previewBitmap.getHeight() <= 0))
            return;

        // Clamped into the bitmap and then truncated to ints: for a 200-pixel-wide bitmap, x 250
        // reads column 199 and x -3 reads column 0.
        x = x <= 0 ? 0 : (x >= previewBitmap.getWidth() ? previewBitmap.getWidth() - 1 : x);
        y = y <= 0 ? 0 : ((y >= previewBitmap.getHeight()) ? previewBitmap.getHeight() - 1 : y);
        int width = previewBitmap.getWidth(),
                height = previewBitmap.getHeight();
        int color = previewBitmap.getPixel((int)x, (int)y);

        // Kept with the pixel's alpha; the copy below is rebuilt opaque so the preview tint
        // ignores transparency.
        pickedColor = color;
        color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));

        // Tints the preview by multiplying it with the opaque sampled color.
        if (previewView != null) {
            if (color != Color.WHITE)
                previewView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            else previewView.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
        }
        String hexString = Integer.toHexString(color);
        if ((hexString == null) || hexString.isEmpty()) {
            hexString = "#ffffff";
        }
        if (hexString.startsWith("#")) {
            hexString = hexString.substring(1);
        }
        if (hexString.length() < 6) {
            StringBuilder zeros = new StringBuilder(hexString);
            for (int i = zeros.length(); i < 6; i++) {
                zeros.insert(0, "f");
            }
            hexString = zeros.toString();
        }
        if (!hexString.startsWith("#")) {
            hexString = "#" + hexString;
        }
    }

    /**
     * Does nothing until all three child views exist. In absolute mode each view is centered on
     * (x, y). In relative mode each is shifted by (x, y) and clamped using the viewWidth and
     * viewHeight cached by onLayout. Either way the color is then sampled under the selector
     * center.
     */
    public final void moveSelectorTo(float x, float y, boolean relative) {
        ColorRingView ringView = this.ringView;
        if ((selectorView != null) && (ringView != null) && (previewView != null)) {
            if (relative) {
                float x2 = selectorView.getX() + x, y2 = selectorView.getY() + y;

                // Example: viewWidth 1000 and selector width 100 limit x2 to -50 through 950, so
                // 980 becomes 950 and -70 becomes -50, keeping the selector center inside the
                // view.
                x2 = x2 < -(selectorView.getWidth() / 2F) ? -(selectorView.getWidth() / 2F) : Math.min(x2, viewWidth - selectorView.getWidth() / 2F);
                float selY = y2 < -(selectorView.getHeight() / 2F)
                        ? -(selectorView.getHeight() / 2F)
                        : (y2 + selectorView.getHeight() / 2F > viewHeight
                        ? viewHeight - selectorView.getHeight() / 2F
                        : y2);

                selectorView.setX(x2);
                selectorView.setY(selY);

                // The preview and ring are clamped with their own sizes, so views of different
                // sizes can stop at different offsets near an edge.
                x2 = previewView.getX() + x;
                y2 = previewView.getY() + y;
                x2 = x2 < -(previewView.getWidth() / 2F) ? -(previewView.getWidth() / 2F) : Math.min(x2, viewWidth - previewView.getWidth() / 2F);
                float prvY = y2 < -(previewView.getHeight() / 2F)
                        ? -(previewView.getHeight() / 2F)
                        : (y2 + previewView.getHeight() / 2F > viewHeight
                        ? viewHeight - previewView.getHeight() / 2F
                        : y2);

                previewView.setX(x2);
                previewView.setY(prvY);

                x2 = ringView.getX() + x;
                y2 = ringView.getY() + y;
                x2 = x2 < -(ringView.getWidth() / 2F) ? -(ringView.getWidth() / 2F) : Math.min(x2, viewWidth - ringView.getWidth() / 2F);
                final float bY = y2 < -(ringView.getHeight() / 2F)
                        ? -(ringView.getHeight() / 2F)
                        : ((y2 + ringView.getHeight() / 2F > viewHeight
                        ? viewHeight - ringView.getHeight() / 2F
                        : y2));

                ringView.setX(x2);
                ringView.setY(bY);

                // Samples at the selector's actual center after clamping, not at the requested
                // delta.
                x = selectorView.getX() + selectorView.getWidth() / 2F;
                y = selectorView.getY() + selectorView.getHeight() / 2F;
                sampleColorAt(x, y);
            } else {
                selectorView.setX(x - selectorView.getWidth() / 2F);
                selectorView.setY(y - selectorView.getHeight() / 2F);

                previewView.setX(x - previewView.getWidth() / 2F);
                previewView.setY(y - previewView.getHeight() / 2F);

                ringView.setX(x - ringView.getWidth() / 2F);
                ringView.setY(y - ringView.getHeight() / 2F);
                // Samples at the requested point itself, which the selector is now centered on.
                sampleColorAt(x, y);
            }
        }
    }

    /**
     * Ignores a null or recycled bitmap. Replacing an existing usable bitmap with drawDefault set
     * recenters the selector on the new bitmap's center. A first bitmap is only stored, leaving
     * placement to onLayout. The static preview size is then updated from the stored bitmap.
     */
    public final void setPreviewBitmap(Bitmap bitmap, boolean drawDefault) {
        if ((bitmap == null) || bitmap.isRecycled())
            return;

        if ((previewBitmap == null) || previewBitmap.isRecycled()) {
            previewBitmap = bitmap;
        } else {
            previewBitmap = bitmap;
            if (drawDefault) {
                moveSelectorTo(bitmap.getWidth() / 2F, previewBitmap.getHeight() / 2F, false);
            }
        }
        if ((previewBitmap != null) && !previewBitmap.isRecycled()) {
            previewWidth = previewBitmap.getWidth();
            previewHeight = previewBitmap.getHeight();
        }
    }

    public int getSelectorSize() {
        return selectorSize;
    }

    /**
     * Unless the user has dragged the selector, applies a pending position if one was set,
     * otherwise centers on the known preview size. The
     * cached view size used for clamping is refreshed only after this move.
     */
    @Override public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (selectorDragged) {
            // Keeps the position the user dragged to.
        } else if ((pendingX >= 0) && (pendingY > 0)) {
            moveSelectorTo(pendingX, pendingY, false);
        } else if ((previewWidth > 0) && (previewHeight > 0)) {
            // Reached when no pending point applies, for example pendingX 5 and pendingY 0; the
            // pending values are cleared before centering.
            pendingX = -1;
            pendingY = -1;
            moveSelectorTo(previewWidth / 2F, previewHeight / 2F, false);
        }
        viewHeight = getHeight();
        viewWidth = getWidth();
    }

    /**
     * Returns false, leaving the event unconsumed, when the view is disabled, the activity is not
     * running or any child view is missing; otherwise every event is consumed. downTime is the
     * time since the gesture's ACTION_DOWN and separates a quick tap under 100 ms from a drag.
     */
    @Override public final boolean onTouchEvent(MotionEvent event) {
        final boolean relative = relativeMode;
        final ColorRingView ringView = this.ringView;
        if (!isEnabled() || !ActivityUtils.isRunning(this.activity) || (ringView == null) || (previewView == null) || (selectorView == null))
            return false;
        final int x = (int)event.getX();
        final int y = (int)event.getY();
        final long downTime = event.getEventTime() - event.getDownTime();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchHeld = true;
                // From the first touch on, onLayout no longer moves the selector.
                selectorDragged = true;
                lastX = touchDownX = x; lastY = touchDownY = y;
                ringView.getX(); ringView.getWidth(); ringView.getY(); ringView.getHeight();
                if (outsideTouchListener == null) {
                    // In relative mode the delta here is 0 because touchDownX and touchDownY were
                    // just set, so only absolute mode moves the selector on down; with an
                    // outside-touch listener nothing moves on down.
                    if (relative) {
                        dragX = x - touchDownX;
                        dragY = y - touchDownY;
                    } else {
                        dragX = x;
                        dragY = y;
                    }
                    moveSelectorTo(dragX, dragY, relative);
                }
                break;

            // Other actions, including ACTION_CANCEL, change nothing but are still consumed.
            default:
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // The selector view is taken from the activity and cleared through it, so the
                // container removal, the reset and the closed flag all act on whatever selector
                // the activity currently holds.
                if (outsideTouchListener != null && downTime < 100) {
                    // A quick tap closes the color selector in the activity
                    ThumbnailActivity ownerActivity = ((ThumbnailCallback)outsideTouchListener).activity;
                    ColorSelectorView colorView = ownerActivity.colorSelectorView;
                    if (colorView != null) {
                        ViewGroup container = ownerActivity.colorSelectorContainer;
                        if (container != null) {
                            container.removeView(colorView);
                            ownerActivity.colorSelectorView.reset();
                            ownerActivity.colorSelectorView = null;
                            if (!ownerActivity.colorSelectorClosed) {
                                ownerActivity.colorSelectorClosed = true;
                            }
                        }
                    }
                    super.performClick();
                }

                // The release point is applied as a final move, so pickedColor matches where the
                // finger lifted before it is pushed to stickers.
                if (relative) {
                    dragX = x - touchDownX;
                    dragY = y - touchDownY;
                } else {
                    dragX = x;
                    dragY = y;
                }
                moveSelectorTo(dragX, dragY, relative);
                // colorListener must be a PermissionCallback. colorTarget 1 to 4 recolor text,
                // stroke, shadow or background of bordered text stickers; 5 recolors bordered
                // ColorBorderView children.
                if (colorListener != null) {
                    // pickedColor still carries the sampled alpha, unlike the opaque preview tint;
                    // stickers are read from the activity's static container.
                    int color = pickedColor;
                    ThumbnailActivity callbackActivity = ((PermissionCallback)colorListener).activity;
                    ViewGroup stickerContainer = ThumbnailActivity.stickerContainer;
                    if (stickerContainer != null) {
                        int childCount = stickerContainer.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = ThumbnailActivity.stickerContainer.getChildAt(i);
                            if (child instanceof StickerTextView) {
                                StickerTextView textSticker = (StickerTextView) child;
                                if (textSticker.getBorderVisibility()) {
                                    // Apply the color to the selected text part
                                    int target = callbackActivity.colorTarget;
                                    if (target == 1) {
                                        textSticker.textView.setPatternOff(0);
                                        textSticker.setTextColor(color);
                                    } else if (target == 2) {
                                        textSticker.setStrokeColor(color);
                                    } else if (target == 3) {
                                        textSticker.setTextShadowColor(color);
                                    } else if (target == 4) {
                                        textSticker.bgDrawable = null;
                                        textSticker.setBgColor(color);
                                    }
                                }
                            }
                            // Checked for every child independently of the text-sticker branch, so
                            // target 5 leaves text stickers untouched.
                            if (callbackActivity.colorTarget == 5 && child instanceof ColorBorderView) {
                                ColorBorderView borderView = (ColorBorderView) child;
                                if (borderView.getBorderVisbilty()) {
                                    borderView.setColor(color);
                                }
                            }
                        }
                        // Called once after all children are processed, and only when the
                        // container exists.
                        callbackActivity.onColorApplied();
                    }
                }

                // The exact complement of the quick-tap test above, so each release performs
                // exactly one click.
                if ((outsideTouchListener == null) || (downTime >= 100))
                    super.performClick();

                break;
            case MotionEvent.ACTION_MOVE:
                if (colorListener != null && touchHeld && (downTime > 100)) {
                    touchHeld = false;
                }
                // After the first processed move lastX and lastY are -1, so only the first move is
                // skipped, when it shares the down point's x or y.
                if ((lastX == x) || (lastY == y)) {
                    break;
                }

                lastX = -1;
                lastY = -1;

                if (relative) {
                    // Example: touchDownX 100 and a move to x 112 give dragX 12; touchDownX then
                    // becomes 112.
                    dragX = x - touchDownX;
                    dragY = y - touchDownY;
                } else {
                    dragX = x;
                    dragY = y;
                }
                moveSelectorTo(dragX, dragY, relative);

                // Advancing the anchor keeps relative deltas incremental; without it every move
                // would shift the selector again by the whole distance from the down point.
                touchDownX = x;
                touchDownY = y;

                break;
        }
        return true;
    }

    /**
     * Also calls reset, dropping the bitmap, activity and listeners along with the child
     * references.
     */
    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        reset();
    }

    public void setOnColorPickerListener(ColorPickListener l) {
        colorListener = l;
    }

    public void setOnOutSideTouchListener(OutsideTouchListener l) {
        outsideTouchListener = l;
    }

    /**
     * Needs a preview view; the selector is recentered only if the static preview size is known.
     */
    public void setPreviewDrawable(Drawable drawable) {
        if ((drawable != null) && (previewView != null)) {
            previewView.setImageDrawable(drawable);
            if ((previewWidth > 0) && (previewHeight > 0)) {
                // Centers the selector on the preview size.
                moveSelectorTo(previewWidth / 2F, previewHeight / 2F, false);
            }
        }
    }

    /**
     * White is ignored, leaving any earlier filter on the selector in place.
     */
    public void setSelectorDrawableColor(int color) {
        if (color != Color.WHITE) {
            if (selectorView != null) {
                selectorView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }
        }
    }

    /**
     * Scales the selector image visually; selectorSize, returned by getSelectorSize, is not
     * changed.
     */
    public void setSelectorSize(float scale) {
        if (selectorView != null) {
            selectorView.setScaleX(scale);
            selectorView.setScaleY(scale);
        }
    }

    public ColorSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
