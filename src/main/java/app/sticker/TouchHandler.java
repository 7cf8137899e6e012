/*
 * Resizes or rotates a StickerTextView from one of its handles by writing to the sticker's own
 * fields. ACTION_DOWN records the finger position, the layout size, the sticker's screen centre
 * and an angle offset. Each ACTION_MOVE works from those saved values rather than from the
 * previous move. Every phase is also reported to the sticker's changeListener when one is set.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Touch listener of a text sticker's corner handle. Kind 1 (scale handle) resizes the box by the
 * drag; kind 0 (rotate handle) turns the sticker about its centre.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final StickerTextView stickerView;
    public final int kind;

    public TouchHandler(StickerTextView stickerView, int kind) {
        this.stickerView = stickerView;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        StickerTextView sticker = this.stickerView;
        ViewGroup parent = (ViewGroup) sticker.getParent();
        if (parent != null) {
            // This stops the parent from taking over the touch stream partway through a drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                sticker.baseX = (int) rawX;
                sticker.baseY = (int) rawY;
                sticker.baseWidth = sticker.getLayoutParams().width;
                sticker.baseHeight = sticker.getLayoutParams().height;
                int[] location = new int[2];
                sticker.getLocationOnScreen(location);
                // The centre is taken in screen coordinates, so it matches getRawX and getRawY.
                sticker.touchStartX = location[0] + sticker.getWidth() / 2.0f;
                sticker.touchStartY = location[1] + sticker.getHeight() / 2.0f;
                // This is the gap between the current rotation and the finger's angle, so the
                // first move does not jump. For example, at rotation 30 with the finger at 90
                // degrees the offset is -60, and a later finger at 100 degrees gives a rotation of
                // 40.
                sticker.startAngle = sticker.getRotation()
                        - Math.toDegrees(Math.atan2(rawY - sticker.touchStartY, rawX - sticker.touchStartX));
                if (sticker.changeListener != null) {
                    sticker.changeListener.onTouchDown(sticker);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (kind == 1) {
                    // The size grows by the total drag since the down event: a base width of 200
                    // and a finger 50 pixels further right gives 250.
                    int width = sticker.baseWidth + (int) (rawX - sticker.baseX);
                    int height = sticker.baseHeight + (int) (rawY - sticker.baseY);
                    // Each side is held at no less than twice handleSize; with a handleSize of 20,
                    // nothing goes below 40.
                    int min = sticker.handleSize * 2;
                    sticker.getLayoutParams().width = Math.max(width, min);
                    sticker.getLayoutParams().height = Math.max(height, min);
                    // boxWidth and boxHeight are kept equal to the clamped layout size.
                    sticker.boxWidth = sticker.getLayoutParams().width;
                    sticker.boxHeight = sticker.getLayoutParams().height;
                    sticker.requestLayout();
                } else {
                    double angle = Math.toDegrees(Math.atan2(rawY - sticker.touchStartY, rawX - sticker.touchStartX));
                    sticker.setRotation((float) (angle + sticker.startAngle));
                }
                if (sticker.changeListener != null) {
                    sticker.changeListener.onTouchMove(sticker);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (sticker.changeListener != null) {
                    sticker.changeListener.onTouchUp(sticker);
                }
                return true;
            }
            default:
                // Every event is consumed, so the handle keeps receiving the rest of the gesture.
                return true;
        }
    }
}
