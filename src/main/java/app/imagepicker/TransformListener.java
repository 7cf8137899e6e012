package app.imagepicker;

import android.graphics.PointF;

import app.sticker.PointerTracker;

import com.sk.thumbnailmaker.listener.Vector2D;

/**
 * Two-finger listener of a sticker's touch listener. When a two-pointer gesture starts it keeps the
 * tracker's span as previousVector, against which the touch listener measures the rotation.
 */
public final class TransformListener {
    /** The sticker's touch listener (app.sticker or app.imagepicker TransformTouchListener). */
    public final Object touchListener;
    public final Vector2D previousVector = new Vector2D();

    public TransformListener(Object touchListener) {
        this.touchListener = touchListener;
    }

    public boolean onTransformBegin(PointerTracker tracker) {
        PointF span = (PointF) (tracker.variant == 0 ? tracker.spanOrListener : tracker.listenerOrSpan);
        previousVector.set(span);
        return true;
    }

    public boolean onScaleBegin(PointerTracker tracker) {
        return onTransformBegin(tracker);
    }
}
