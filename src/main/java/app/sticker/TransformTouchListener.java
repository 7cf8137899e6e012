/*
 * Handles touches on a sticker view, combining two-finger rotation, one-finger dragging and
 * snapping to nearby angles on release. Each event first passes through a two-pointer state
 * machine on the shared PointerTracker. A second finger's down picks the pair and calls the
 * listener's onScaleBegin, and later moves turn the change in direction between the listener's
 * stored span and the tracker's span into a rotation. The same event then goes to the optional
 * GestureDetector and to a second switch with its own active pointer. That switch moves the view
 * while no pair is tracked, notifies the sticker's change listener and snaps rotation on up.
 * tracker must be set before the first event arrives.
 */
package app.sticker;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sk.thumbnailmaker.listener.Vector2D;
import app.imagepicker.TransformListener;

public final class TransformTouchListener implements View.OnTouchListener {

    private static final int INVALID_POINTER_ID = -1;
    /**
     * Read during moves through the listener's touchListener field, not through this. Rotation is
     * applied only when that owner's flag is true.
     */
    public boolean rotating;
    /**
     * Position of the drag pointer at down, or of the pointer that took over at a pointer-up.
     * Moves measure their offset from it without updating it. Event coordinates are local to the
     * view, and the view is translated with the finger, so the finger stays near this point in
     * view space.
     */
    public float lastX, lastY;
    /**
     * Set to 0 after down, 2 once a move is seen and 1 after up. On up, onTouchMoveUpClick fires
     * only when mode is 2, meaning the finger moved.
     */
    public int mode;
    /**
     * Pointer used for dragging, kept separately from the tracker's pair. It is -1 after up or
     * cancel, and a move whose lookup then fails changes nothing.
     */
    public int activePointerId;
    public StickerTextView stickerView;

    public PointerTracker tracker;
    public GestureDetector gestureDetector;

    /**
     * Every path returns true, so the view keeps receiving the rest of each gesture.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The tracker must have been built with the TransformListener constructor. Otherwise
        // this cast throws ClassCastException.
        TransformListener scaleListener = (TransformListener) tracker.listenerOrSpan;
        int actionMasked = motionEvent.getActionMasked();
        // A fresh down clears any state left from an earlier gesture, including invalidGesture,
        // before the state machine runs.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            tracker.reset();
        }

        // two-pointer tracking; rotates the view while both pointers move
        if (!tracker.invalidGesture) {
            // Once a pair is tracked, up or cancel ends it, moves update it and pointer down or up
            // re-picks it. Otherwise only down, up and a second pointer's down are handled.
            if (tracker.inProgress) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        tracker.reset();
                        break;

                    case MotionEvent.ACTION_MOVE: {
                        tracker.updateState(motionEvent);
                        // Rotation is skipped when total pressure has dropped to 0.67 or less of
                        // its value at the reference event. For example, 0.6 against 1.0 gives
                        // 0.6, so that move changes nothing. If previousPressure is 0, the
                        // division gives infinity or NaN, neither of which is <= 0.67, so rotation
                        // goes ahead.
                        if (!(tracker.currentPressure / tracker.previousPressure <= 0.67f)) {
                            TransformTouchListener owner = (TransformTouchListener) scaleListener.touchListener;
                            // The reference span comes from the listener and the current span from
                            // the tracker. Both are scaled to unit length in place, so the
                            // listener's stored vector is overwritten with its unit form.
                            PointF previousVector = (Vector2D) scaleListener.previousVector;
                            PointF currentVector = (Vector2D) tracker.spanOrListener;
                            float previousLength = (float) Math.sqrt(previousVector.y * previousVector.y
                                    + previousVector.x * previousVector.x);
                            previousVector.x /= previousLength;
                            previousVector.y /= previousLength;
                            float currentLength = (float) Math.sqrt(currentVector.y * currentVector.y
                                    + currentVector.x * currentVector.x);
                            currentVector.x /= currentLength;
                            currentVector.y /= currentLength;
                            // radians to degrees
                            float deltaAngle = (float) ((Math.atan2(currentVector.y, currentVector.x)
                                    - Math.atan2(previousVector.y, previousVector.x)) * 57.29577951308232);
                            if (owner.rotating) {
                                // Wraps the result once into [-180, 180]; for example, 170 + 30 =
                                // 200 becomes -160.
                                float newRotation = view.getRotation() + deltaAngle;
                                if (newRotation > 180.0f) {
                                    newRotation -= 360.0f;
                                } else if (newRotation < -180.0f) {
                                    newRotation += 360.0f;
                                }
                                view.setRotation(newRotation);
                            }
                        }
                        break;
                    }

                    // A further pointer mid-gesture restarts the pair. reset recycles both events,
                    // so the new reference copy is taken after it. The more recently set old id
                    // stays as primary and the new pointer becomes secondary.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int oldPrimaryId = tracker.primaryPointerId;
                        int oldSecondaryId = tracker.secondaryPointerId;
                        tracker.reset();
                        tracker.previousEvent = MotionEvent.obtain(motionEvent);
                        tracker.primaryPointerId = !tracker.primaryMostRecent ? oldSecondaryId : oldPrimaryId;
                        tracker.secondaryPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                        tracker.primaryMostRecent = false;
                        // If the kept id is no longer down, or equals the new secondary, the
                        // lowest other index becomes primary. An old id of -1 also fails the
                        // lookup and takes this path.
                        if (motionEvent.findPointerIndex(tracker.primaryPointerId) < 0
                                || tracker.primaryPointerId == tracker.secondaryPointerId) {
                            tracker.primaryPointerId = motionEvent.getPointerId(
                                    PointerTracker.findOtherPointerIndex(motionEvent, tracker.secondaryPointerId, -1));
                        }
                        tracker.updateState(motionEvent);
                        // onScaleBegin runs after updateState, so the tracker it receives already
                        // holds the span for the new pair.
                        scaleListener.onScaleBegin(tracker);
                        tracker.inProgress = true;
                        break;
                    }

                    // With three or more pointers, lifting one of the pair swaps another pointer
                    // in and restarts from this event. Lifting any other pointer only re-bases the
                    // reference event. With two or fewer pointers, the gesture ends.
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = motionEvent.getPointerCount();
                        int actionIndex = motionEvent.getActionIndex();
                        int actionPointerId = motionEvent.getPointerId(actionIndex);
                        boolean gestureEnded;
                        if (pointerCount > 2) {
                            int primaryId = tracker.primaryPointerId;
                            if (actionPointerId == primaryId) {
                                int newIndex = PointerTracker.findOtherPointerIndex(motionEvent,
                                        tracker.secondaryPointerId, actionIndex);
                                // With no replacement pointer, the gesture ends as in the
                                // two-pointer case.
                                if (newIndex < 0) {
                                    gestureEnded = true;
                                } else {
                                    tracker.primaryPointerId = motionEvent.getPointerId(newIndex);
                                    tracker.primaryMostRecent = true;
                                    tracker.previousEvent.recycle();
                                    tracker.previousEvent = MotionEvent.obtain(motionEvent);
                                    tracker.updateState(motionEvent);
                                    scaleListener.onScaleBegin(tracker);
                                    tracker.inProgress = true;
                                    gestureEnded = false;
                                }
                            } else if (actionPointerId == tracker.secondaryPointerId) {
                                int newIndex = PointerTracker.findOtherPointerIndex(motionEvent, primaryId, actionIndex);
                                if (newIndex < 0) {
                                    gestureEnded = true;
                                } else {
                                    tracker.secondaryPointerId = motionEvent.getPointerId(newIndex);
                                    tracker.primaryMostRecent = false;
                                    tracker.previousEvent.recycle();
                                    tracker.previousEvent = MotionEvent.obtain(motionEvent);
                                    tracker.updateState(motionEvent);
                                    scaleListener.onScaleBegin(tracker);
                                    tracker.inProgress = true;
                                    gestureEnded = false;
                                }
                            } else {
                                gestureEnded = false;
                            }
                            // Runs for every outcome of the three-or-more case, so the reference
                            // event becomes this pointer-up event before any ending below.
                            tracker.previousEvent.recycle();
                            tracker.previousEvent = MotionEvent.obtain(motionEvent);
                            tracker.updateState(motionEvent);
                        } else {
                            gestureEnded = true;
                        }
                        // Ending keeps the pointer that stays down as primary, so a later second
                        // finger can pair with it. reset clears the ids, which is why the
                        // remaining id is restored after it, and it leaves previousEvent null for
                        // the next pointer down to fill.
                        if (gestureEnded) {
                            tracker.updateState(motionEvent);
                            // The remaining id is whichever of the pair did not lift; for example,
                            // with pair (0,1) and id 1 lifting, id 0 remains.
                            int remainingId = tracker.primaryPointerId;
                            if (actionPointerId == remainingId) {
                                remainingId = tracker.secondaryPointerId;
                            }
                            int remainingIndex = motionEvent.findPointerIndex(remainingId);
                            tracker.focusX = motionEvent.getX(remainingIndex);
                            motionEvent.getY(remainingIndex);
                            tracker.reset();
                            tracker.primaryPointerId = remainingId;
                            tracker.primaryMostRecent = true;
                        }
                        break;
                    }
                }
            } else {
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        // A first finger becomes primary at once, so a second finger's down can
                        // form the pair.
                        tracker.primaryPointerId = motionEvent.getPointerId(0);
                        tracker.primaryMostRecent = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        tracker.reset();
                        break;

                    // A second finger forms the pair. Any old reference event is recycled, and the
                    // new reference is stored before updateState, which needs it. The new pointer
                    // becomes secondary, and if the primary is gone or sits at the same index, the
                    // lowest other index is used instead.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        MotionEvent previousEvent = tracker.previousEvent;
                        if (previousEvent != null) {
                            previousEvent.recycle();
                        }
                        tracker.previousEvent = MotionEvent.obtain(motionEvent);
                        int pointerIndex = motionEvent.getActionIndex();
                        int primaryIndex = motionEvent.findPointerIndex(tracker.primaryPointerId);
                        int secondaryId = tracker.secondaryPointerId = motionEvent.getPointerId(pointerIndex);
                        if (primaryIndex < 0 || primaryIndex == pointerIndex) {
                            tracker.primaryPointerId = motionEvent.getPointerId(
                                    PointerTracker.findOtherPointerIndex(motionEvent, secondaryId, -1));
                        }
                        tracker.primaryMostRecent = false;
                        tracker.updateState(motionEvent);
                        scaleListener.onScaleBegin(tracker);
                        tracker.inProgress = true;
                        break;
                    }
                }
            }
        }

        // The cast throws ClassCastException if the parent is not a RelativeLayout. A null parent
        // passes the cast and is checked below.
        ViewGroup parent = (RelativeLayout) view.getParent();
        // The GestureDetector sees every event, including those the state machine has already
        // handled.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                if (parent != null) {
                    // Stops the parent and its ancestors from intercepting the rest of this
                    // gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (stickerView != null && stickerView.changeListener != null) {
                    stickerView.changeListener.onTouchDown(view);
                }
                if (view instanceof StickerTextView) {
                    ((StickerTextView) view).setBorderVisibility(true);
                }
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                // Dragging follows the first finger's id, independently of the tracker's pair.
                activePointerId = motionEvent.getPointerId(0);
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                return true;

            case MotionEvent.ACTION_MOVE:
                mode = 2;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (stickerView != null && stickerView.changeListener != null) {
                    stickerView.changeListener.onTouchMove(view);
                }

                int pointerIndex = motionEvent.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    float currentX = motionEvent.getX(pointerIndex);
                    float currentY = motionEvent.getY(pointerIndex);
                    // Translation applies only while no pair is tracked, so two fingers rotate
                    // without moving the view. The offset is mapped through the view's matrix,
                    // including rotation and scale, into a parent-space move. For example, at 90
                    // degrees of rotation a local offset (10,0) becomes (0,10).
                    if (!tracker.inProgress) {
                        float[] movement = {currentX - lastX, currentY - lastY};
                        view.getMatrix().mapVectors(movement);
                        view.setTranslationX(view.getTranslationX() + movement[0]);
                        view.setTranslationY(view.getTranslationY() + movement[1]);
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                if (stickerView != null && stickerView.changeListener != null) {
                    stickerView.changeListener.onTouchUp(view);
                }
                // Fires after onTouchUp, and only when a move came between down and up.
                if (mode == 2 && stickerView != null && stickerView.changeListener != null) {
                    stickerView.changeListener.onTouchMoveUpClick(view);
                }
                mode = 1;

                // Snaps rotations within 5 degrees of 0, ±90 or ±180 to that angle. For example,
                // 87 becomes 90 and -177 becomes -180, while 45 is left alone.
                float rotation = view.getRotation();
                if (Math.abs(90.0f - Math.abs(rotation)) <= 5.0f) {
                    rotation = rotation > 0.0f ? 90.0f : -90.0f;
                }
                if (Math.abs(0.0f - Math.abs(rotation)) <= 5.0f) {
                    rotation = rotation > 0.0f ? 0.0f : -0.0f;
                }
                if (Math.abs(180.0f - Math.abs(rotation)) <= 5.0f) {
                    rotation = rotation > 0.0f ? 180.0f : -180.0f;
                }
                view.setRotation(rotation);
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Cancel only drops the drag pointer: mode is kept, no listener is notified and
                // the rotation is not snapped.
                activePointerId = INVALID_POINTER_ID;
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                // Decodes the lifting pointer's index from the action. If it was the drag pointer,
                // dragging passes to index 1 or 0 and restarts from that pointer's position, so
                // the view does not jump.
                int activeIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (motionEvent.getPointerId(activeIndex) == activePointerId) {
                    int newIndex = activeIndex == 0 ? 1 : 0;
                    lastX = motionEvent.getX(newIndex);
                    lastY = motionEvent.getY(newIndex);
                    activePointerId = motionEvent.getPointerId(newIndex);
                }
                return true;

            default:
                return true;
        }
    }
}
