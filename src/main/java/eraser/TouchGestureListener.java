/*
 * Applies two-finger pan and pinch gestures to a view for either an EraseImageView (type 0) or a
 * DragTouchListener (type 1). t records the gesture's focus point and movement vector as the start
 * state. s then moves the view's pivot to that point, shifts its translation by the focus
 * movement, and multiplies its scale, clamped to bounds read from the owner. t must run before s,
 * since s measures every delta from startX and startY.
 */
package eraser;

import android.graphics.Matrix;
import android.view.View;

import com.sk.thumbnailmaker.eraser.Vector2D;

public final class TouchGestureListener {
    /**
     * 0 when built from an EraseImageView and 1 from a DragTouchListener; any value other than 0
     * takes the drag branch in s and t.
     */
    public final int type;
    public final View.OnTouchListener listener;
    public float startX;
    public float startY;
    public final Vector2D startVector;

    public TouchGestureListener(EraseImageView eraseImageView) {
        this.type = 0;
        this.listener = eraseImageView;
        this.startVector = new Vector2D();
    }

    public final boolean s(View view, TwoPointerGestureHandler gestureHandler) {
        int type = this.type;
        Vector2D vector2D = this.startVector;
        View.OnTouchListener onTouchListener = this.listener;
        switch (type) {
            case 0:
                EraseImageView eraseImageView = (EraseImageView) onTouchListener;
                // Pinch scaling applies only while lockedMode is set; otherwise a factor of 1
                // leaves the scale unchanged. hasChanges gates panning in the same way.
                float scaleFactor = eraseImageView.lockedMode ? gestureHandler.getScaleFactor() : 1.0f;
                if (eraseImageView.invertMode) {
                    Vector2D.getAngle(vector2D, gestureHandler.movement);
                }
                float deltaY = 0.0f;
                float deltaX = eraseImageView.hasChanges ? gestureHandler.focusX - this.startX : 0.0f;
                if (eraseImageView.hasChanges) {
                    deltaY = gestureHandler.focusY - this.startY;
                }
                float pivotX = this.startX;
                float pivotY = this.startY;
                // The clamp bounds come from the view's startY (lower) and startX (upper) fields.
                float minScale = eraseImageView.startY;
                float maxScale = eraseImageView.startX;
                // Changing only the pivot would make a scaled view jump on screen. So the origin
                // is mapped before and after the change, and the difference is taken back out of
                // the translation. The view stays put, while later scaling centers on the
                // gesture's start point.
                if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                    Matrix matrix = view.getMatrix();
                    float[] before = {0.0f, 0.0f};
                    matrix.mapPoints(before);
                    view.setPivotX(pivotX);
                    view.setPivotY(pivotY);
                    float[] after = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(after);
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - (after[1] - before[1]));
                }
                float[] delta = {deltaX, deltaY};
                // mapVectors applies the matrix without its translation, so the focus delta is
                // scaled and rotated by the view's current transform before being added.
                view.getMatrix().mapVectors(delta);
                view.setTranslationX(view.getTranslationX() + delta[0]);
                view.setTranslationY(view.getTranslationY() + delta[1]);
                float scaleX = view.getScaleX() * scaleFactor;
                // Example: scaleX 2 and factor 1.5 give 3. That stays 3 with bounds 1 and 4, and
                // is cut to 2.5 with an upper bound of 2.5. If the lower bound exceeds the upper,
                // the lower wins.
                float max = Math.max(minScale, Math.min(maxScale, scaleX));
                view.setScaleX(max);
                view.setScaleY(max);
                eraseImageView.updateScale(max);
                eraseImageView.invalidate();
                // Type 0 reports the gesture as consumed; the drag branch returns false.
                return true;
            default:
                DragTouchListener dragTouchListener = (DragTouchListener) onTouchListener;
                float dragScaleFactor = gestureHandler.getScaleFactor();
                Vector2D.getAngle(vector2D, gestureHandler.movement);
                float focusX = gestureHandler.focusX;
                float dragPivotX = this.startX;
                float dragDeltaX = focusX - dragPivotX;
                float focusY = gestureHandler.focusY;
                float dragPivotY = this.startY;
                float dragDeltaY = focusY - dragPivotY;
                float dragMinScale = dragTouchListener.minScale;
                float dragMaxScale = dragTouchListener.maxScale;
                // Same pivot correction as type 0, with the matrix fetched again after the pivot
                // changes.
                if (view.getPivotX() != dragPivotX || view.getPivotY() != dragPivotY) {
                    float[] dragBefore = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(dragBefore);
                    view.setPivotX(dragPivotX);
                    view.setPivotY(dragPivotY);
                    float[] dragAfter = {0.0f, 0.0f};
                    view.getMatrix().mapPoints(dragAfter);
                    view.setTranslationX(view.getTranslationX() - (dragAfter[0] - dragBefore[0]));
                    view.setTranslationY(view.getTranslationY() - (dragAfter[1] - dragBefore[1]));
                }
                DragTouchListener.translateView(view, dragDeltaX, dragDeltaY);
                float dragScaleX = view.getScaleX() * dragScaleFactor;
                // Same clamp as type 0, with bounds taken from dragTouchListener.minScale and maxScale.
                float dragMax = Math.max(dragMinScale, Math.min(dragMaxScale, dragScaleX));
                view.setScaleX(dragMax);
                view.setScaleY(dragMax);
                return false;
        }
    }

    public final void t(TwoPointerGestureHandler gestureHandler) {
        int type = this.type;
        Vector2D vector2D = this.startVector;
        switch (type) {
            case 0:
                this.startX = gestureHandler.focusX;
                this.startY = gestureHandler.focusY;
                vector2D.set(gestureHandler.movement);
                return;
            default:
                this.startX = gestureHandler.focusX;
                this.startY = gestureHandler.focusY;
                vector2D.set(gestureHandler.movement);
                return;
        }
    }

    public TouchGestureListener(DragTouchListener dragTouchListener) {
        this.type = 1;
        this.listener = dragTouchListener;
        this.startVector = new Vector2D();
    }
}
