/*
 * Handles touches on a sticker view: two-finger gestures rotate it, and one-finger drags move it
 * with snapping to center lines and right angles. The first half of onTouch tracks primary and
 * secondary pointers in the PointerTracker. It starts a transform through the TransformListener
 * when a second finger lands and, on each later move, rotates the view by the angle between the
 * previous and current vectors. The second half translates the view by the drag delta while no
 * transform runs, snaps its rotation and reports down, move, snap and up events to the sticker's
 * touch callback. touchState must be set before the first event arrives.
 */
package app.imagepicker;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.sticker.PointerTracker;

import com.sk.thumbnailmaker.view.Vector2D;

public final class TransformTouchListener implements View.OnTouchListener {
    /**
     * gestureState values: none after down, move once a drag event arrives, action after release;
     * a release while in the move state also triggers onTouchMoveUpClick.
     */
    private static final int GESTURE_STATE_NONE = 0;
    private static final int GESTURE_STATE_ACTION = 1;
    private static final int GESTURE_STATE_MOVE = 2;

    public int gestureState;
    /**
     * Read on the listener reached through the TransformListener's touchListener field, which
     * decides whether two-finger moves rotate the view.
     */
    public boolean rotationEnabled;
    /**
     * Owner of the touchCallback that receives drag and snap notifications; null suppresses them.
     */
    public ColorBorderView stickerView;
    /**
     * Id of the pointer the drag follows; -1 after release or cancel.
     */
    public int pointerId;
    /**
     * Touch point, in the view's own coordinates, that drag deltas are measured from.
     */
    public float downX;
    public float downY;
    /**
     * Shared multi-touch state: pointer ids, a saved event copy, pressures and the progress flags.
     */
    public PointerTracker touchState;

    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The tracker's listenerOrSpan holds the TransformListener that receives onTransformBegin.
        TransformListener onTransformListener = (TransformListener) touchState.listenerOrSpan;
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts from a cleared tracker, before any branch below reads it.
            touchState.reset();
        }
        if (touchState.invalidGesture) {
            // Gesture tracking is skipped; only the drag handling below runs.
        } else if (!touchState.inProgress) {
            switch (action) {
                default: {
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    touchState.primaryPointerId = event.getPointerId(0);
                    touchState.primaryMostRecent = true;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    touchState.reset();
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Keeps a private copy of the event, recycling any earlier copy first so only
                    // one copy is held.
                    if (touchState.previousEvent != null)
                    {
                        touchState.previousEvent.recycle();
                    }
                    touchState.previousEvent = MotionEvent.obtain(event);

                    final int pointerIndex = event.getActionIndex();
                    int primaryIndex = event.findPointerIndex(touchState.primaryPointerId);
                    final int newPointerId = event.getPointerId(pointerIndex);
                    touchState.secondaryPointerId = newPointerId;

                    // The primary pointer is gone or is the new one: pick another pointer as primary
                    boolean switchMode = primaryIndex < 0 || primaryIndex == pointerIndex;

                    // Example: if the primary id is no longer present, findPointerIndex gives -1
                    // and some pointer other than the new one becomes primary.
                    if (switchMode) {
                        primaryIndex = PointerTracker.findOtherPointerIndex(event, newPointerId, -1);
                        touchState.primaryPointerId = event.getPointerId(primaryIndex);
                    }
                    // State is updated from this event and the listener is told before inProgress
                    // is set, which routes later events to the branch below.
                    touchState.primaryMostRecent = false;
                    touchState.updateState(event);
                    onTransformListener.onTransformBegin(touchState);
                    touchState.inProgress = true;
                    break;
                }
            }
        } else {
            switch (action) {
                default: {
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    touchState.reset();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    touchState.reset();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    touchState.updateState(event);

                    // Only accept the event if the relative pressure is within a certain limit.
                    if (!(touchState.currentPressure / touchState.previousPressure <= 0.67f)) {
                        // Uses the listener's previous vector and the tracker's current vector;
                        // both are normalized in place, so their stored lengths are lost after
                        // this step.
                        TransformTouchListener listener = (TransformTouchListener) onTransformListener.touchListener;
                        PointF previous = (Vector2D) onTransformListener.previousVector;
                        PointF current = (Vector2D) touchState.spanOrListener;
                        float previousLength = (float) Math.sqrt(previous.y * previous.y + previous.x * previous.x);
                        previous.x /= previousLength;
                        previous.y /= previousLength;
                        float currentLength = (float) Math.sqrt(current.y * current.y + current.x * current.x);
                        current.x /= currentLength;
                        current.y /= currentLength;
                        // Angle between both normalized vectors in degrees
                        float rotationDelta = (float) ((Math.atan2(current.y, current.x) - Math.atan2(previous.y, previous.x)) * 57.29577951308232);
                            // Example of the wrap below: 170 plus a delta of 20 gives 190, stored
                            // as 190 - 360 = -170, keeping rotation within -180 to 180.
                            if (listener.rotationEnabled) {

                                v.setRotation(v.getRotation() + rotationDelta);
                                float rotation =v.getRotation();
                                if (rotation > 180f) v.setRotation(rotation - (2f * 180f));
                                else if (rotation < -180f) {

                                    v.setRotation(rotation + (2f * 180f));

                                }
                            }

                    }

                    break;
                }

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // The ids are saved before reset clears the tracker. The new primary is the
                    // old secondary unless the old primary was the most recent pointer, and the
                    // new finger becomes secondary.
                    int primaryPointerId = touchState.primaryPointerId;
                    int secondaryPointerId = touchState.secondaryPointerId;
                    touchState.reset();
                    touchState.previousEvent = MotionEvent.obtain(event);
                    touchState.primaryPointerId = !touchState.primaryMostRecent ? secondaryPointerId : primaryPointerId;
                    touchState.secondaryPointerId = event.getPointerId(event.getActionIndex());
                    touchState.primaryMostRecent = false;

                    // Falls back to another pointer when the chosen primary is missing from this
                    // event or equals the new secondary.
                    if (event.findPointerIndex(touchState.primaryPointerId) < 0
                            || touchState.primaryPointerId == touchState.secondaryPointerId) {
                        touchState.primaryPointerId = event.getPointerId(
                                PointerTracker.findOtherPointerIndex(event, touchState.secondaryPointerId, -1));
                    }
                    touchState.updateState(event);
                    onTransformListener.onTransformBegin(touchState);
                    touchState.inProgress = true;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    final int pointerCount = event.getPointerCount();
                    final int pointerIndex = event.getActionIndex();
                    final int pointerId = event.getPointerId(pointerIndex);
                    boolean reset;

                    // With more than two pointers the gesture continues: a lifted primary or
                    // secondary is replaced by another pointer still down and the transform
                    // restarts from this event. If no replacement is found, the gesture ends as it
                    // does with two pointers.
                    if (pointerCount > 2) {
                        int primaryPointerId = touchState.primaryPointerId;
                        // old primary pointer up -> another pointer becomes primary
                        if (pointerId == primaryPointerId) {
                            int altIndex = PointerTracker.findOtherPointerIndex(event, touchState.secondaryPointerId, pointerIndex);
                            if (altIndex < 0) {
                                reset = true;
                            } else {
                                touchState.primaryPointerId = event.getPointerId(altIndex);
                                touchState.primaryMostRecent = true;
                                if (touchState.previousEvent != null) touchState.previousEvent.recycle();
                                touchState.previousEvent = MotionEvent.obtain(event);
                                touchState.updateState(event);
                                onTransformListener.onTransformBegin(touchState);
                                touchState.inProgress = true;
                                reset = false;
                            }
                        }
                        // old secondary pointer up -> another pointer becomes secondary
                        else if (pointerId == touchState.secondaryPointerId) {
                            int altIndex = PointerTracker.findOtherPointerIndex(event, primaryPointerId, pointerIndex);
                            if (altIndex < 0) {
                                reset = true;
                            } else {
                                touchState.secondaryPointerId = event.getPointerId(altIndex);
                                touchState.primaryMostRecent = false;
                                if (touchState.previousEvent != null) touchState.previousEvent.recycle();
                                touchState.previousEvent = MotionEvent.obtain(event);
                                touchState.updateState(event);
                                onTransformListener.onTransformBegin(touchState);
                                touchState.inProgress = true;
                                reset = false;
                            }
                        } else {
                            // A lifted pointer that is neither tracked one leaves the pair
                            // unchanged.
                            reset = false;
                        }
                        // In every case with more than two pointers, the saved event and the state
                        // are refreshed from this event.
                        touchState.previousEvent.recycle();
                        touchState.previousEvent = MotionEvent.obtain(event);
                        touchState.updateState(event);
                    } else {
                        reset = true;
                    }

                    // Ending the gesture keeps the remaining tracked pointer: with primary 0,
                    // secondary 1 and pointer 0 lifted, pointer 1 becomes primary after the
                    // tracker is reset, and its x is saved in focusX.
                    if (reset) {
                        touchState.updateState(event);
                        // Save the focus information
                        int focusPointerId = touchState.primaryPointerId;
                        if (pointerId == focusPointerId) {
                            focusPointerId = touchState.secondaryPointerId;
                        }
                        int focusPointerIndex = event.findPointerIndex(focusPointerId);
                        touchState.focusX = event.getX(focusPointerIndex);
                        touchState.reset();
                        touchState.primaryPointerId = focusPointerId;
                        touchState.primaryMostRecent = true;
                    }
                    break;
                }
            }
        }

        // The parent is cast to RelativeLayout, so the view must sit in one.
        RelativeLayout parent = (RelativeLayout)v.getParent();
        // Drag handling runs for every event after transform tracking; during a transform it only
        // records pointers and snaps on release.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                gestureState = GESTURE_STATE_NONE;
                if (parent != null) {
                    // Stops the parent from intercepting the rest of this gesture, so an ancestor
                    // cannot take it over.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (stickerView != null) {
                    if (stickerView.touchCallback != null) {
                        stickerView.touchCallback.onTouchDown(v);
                    }
                }
                if (v instanceof ColorBorderView) {
                    ((ColorBorderView) v).setBorderVisibility(true);
                }
                downX = event.getX();
                downY = event.getY();
                this.pointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_UP:

                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                // If the tracked pointer lifts, the drag switches to the other of the first two
                // pointers and re-anchors at its position so the view does not jump; lifting index
                // 0 selects index 1, any other index selects 0.
                if (pointerId == this.pointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);
                    this.pointerId = event.getPointerId(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                gestureState = GESTURE_STATE_MOVE;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                int pointerct = this.pointerId;
                if (stickerView != null) {
                    if (stickerView.touchCallback != null) {
                        stickerView.touchCallback.onTouchMove(v);
                    }
                }
                // The tracked pointer may be absent from this event; then nothing moves.
                final int pointerIndex1 = event.findPointerIndex(pointerct);
                if (pointerIndex1 != -1) {
                    final float x = event.getX(pointerIndex1);
                    final float y = event.getY(pointerIndex1);
                    // While a two-finger transform is in progress the view is not translated or
                    // snapped.
                    if (touchState.inProgress) {
                        break;
                    }
                    //calculate the distance of ACTION_DOWN and ACTION_MOVE
                    float[] delta = new float[]{x - downX, y - downY};
                    // Event coordinates are relative to the view, which follows the finger, so
                    // downX and downY stay the anchor; mapVectors turns the local delta into the
                    // parent's frame through the view's rotation and scale before it is added to
                    // the translation.
                    v.getMatrix().mapVectors(delta);
                    double y2 = v.getTranslationY() + delta[1];
                    v.setTranslationX(v.getTranslationX() + delta[0]);
                    v.setTranslationY((float) y2);

                    boolean vista = false;
                    boolean verticalStripe = true;
                    // The view is cast to ColorBorderView here. Half of getMainWidth and
                    // getMainHeight gives the snap lines, and uX and uY are half the view's own
                    // size.
                    float vW = ((ColorBorderView) v).getMainWidth();
                    float vH = ((ColorBorderView) v).getMainHeight();
                    int uX = v.getWidth() / 2;
                    int uY = v.getHeight() / 2;
                    int vY = (int) (v.getY() + uY);
                    int vX = (int) (v.getX() + uX);
                    float Hm = vW / 2;  //Mid-Width
                    float Vm = vH / 2;  //Mid-Height
                    int Hstripe = (int) (5 * Resources.getSystem().getDisplayMetrics().density); //5dp
                    int Vstripe = (int) (5 * Resources.getSystem().getDisplayMetrics().density); //5dp

                    // Snaps when the view center lies strictly inside the stripe around Hm: at
                    // density 2 the stripe is 10 px, so with Hm 540 a center of 535 sets x to 540
                    // - uX, while 530 does not snap.
                    if (vX <= Hm - Hstripe || vX >= Hm + Hstripe) {
                    } else {
                        vista = true;
                        v.setX(Hm - uX);
                    }
                    // Same test vertically; verticalStripe turns false, not true, when the view
                    // snaps to Vm.
                    if (vY <= Vm - Vstripe || vY >= Vm + Vstripe) {
                    } else {
                        verticalStripe = false;
                        v.setY(Vm - uY);
                    }
                    // Exactly one callback fires per move: onMidXY for both snaps, onMidX or
                    // onMidY for one, onXY for none.
                    if (vista && !verticalStripe) {
                        ColorBorderView stickerView = this.stickerView;
                        if (stickerView != null) {
                            if (stickerView.touchCallback != null) {
                                stickerView.touchCallback.onMidXY(v);
                            }
                        }
                    } else if (vista) {
                        ColorBorderView stickerView = this.stickerView;
                        if (stickerView != null) {
                            if (stickerView.touchCallback != null) {
                                stickerView.touchCallback.onMidX(v);
                            }
                        }
                    } else if (!verticalStripe) {
                        ColorBorderView stickerView = this.stickerView;
                        if (stickerView != null) {
                            if (stickerView.touchCallback != null) {
                                stickerView.touchCallback.onMidY(v);
                            }
                        }
                    } else {
                        ColorBorderView stickerView = this.stickerView;
                        if (stickerView != null) {
                            if (stickerView.touchCallback != null) {
                                stickerView.touchCallback.onXY(v);
                            }
                        }
                    }

                    // Rotation snaps to 90, 0 or 180 degrees, keeping its sign, when within 5
                    // degrees: 87 becomes 90, -3 becomes -0.0, 177 becomes 180 and -178 becomes
                    // -180; other angles are kept.
                    float rotation = v.getRotation();
                    float currentAngle;
                    float sum = 360;
                    float ninetyDegrees = sum / 4;
                    float oneEightyFiveDegrees = sum / 2;
                    //90 degrees
                    float ninetyDegreesRemainder = (90 - Math.abs(rotation));
                    // The checks run in sequence on the updated value, and a snapped angle cannot
                    // match a later check, so at most one snap applies.
                    if (Math.abs(ninetyDegreesRemainder) <= 5) {
                        if (rotation > 0) {
                            rotation = ninetyDegrees;
                        } else {
                            rotation = -ninetyDegrees;
                        }
                    }
                    //for parallel to x axis
                    float parallelToXaxis = (0 - Math.abs(rotation));
                    if (Math.abs(parallelToXaxis) <= 5) {
                        if (rotation > 0) {
                            rotation = 0;
                        } else {
                            rotation = -0.0F;
                        }
                    }
                    //for 180 degrees
                    float oneEightyFiveDegreesRemainder = (oneEightyFiveDegrees - Math.abs(rotation));
                    if (Math.abs(oneEightyFiveDegreesRemainder) <= 5) {
                        if (rotation > 0) {
                            rotation = oneEightyFiveDegrees;
                        } else {
                            rotation = -oneEightyFiveDegrees;
                        }
                    }

                    currentAngle = rotation;
                    v.setRotation(currentAngle);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releases the drag pointer; ACTION_CANCEL below does the same but skips the
                // callbacks and the snapping.
                this.pointerId = -1;
                ColorBorderView stickerView = this.stickerView;
                if (stickerView != null) {
                    if (stickerView.touchCallback != null) {
                        stickerView.touchCallback.onTouchUp(v);
                    }
                }
                // onTouchMoveUpClick fires only if a drag move was processed since the down.
                if (gestureState == GESTURE_STATE_MOVE) {
                    ColorBorderView stickerView1 = this.stickerView;
                    if (stickerView1 != null) {
                        if (stickerView1.touchCallback != null) {
                            stickerView1.touchCallback.onTouchMoveUpClick(v);
                        }
                    }
                }

                // Same snapping as during a drag, so a view rotated by two fingers, which skips
                // snapping while moving, still settles near a right angle on release.
                float rotation = v.getRotation();
                float currentAngle;
                float sum = 360;
                float ninetyDegrees = sum / 4;
                float oneEightyFiveDegrees = sum / 2;
                //90 degrees
                float ninetyDegreesRemainder = (90 - Math.abs(rotation));
                if (Math.abs(ninetyDegreesRemainder) <= 5) {
                    if (rotation > 0) {
                        rotation = ninetyDegrees;
                    } else {
                        rotation = -ninetyDegrees;
                    }
                }
                //for parallel to x axis
                float parallelToXaxis = (0 - Math.abs(rotation));
                if (Math.abs(parallelToXaxis) <= 5) {
                    if (rotation > 0) {
                        rotation = 0;
                    } else {
                        rotation = -0.0F;
                    }
                }
                //for 180 degrees
                float oneEightyFiveDegreesRemainder = (oneEightyFiveDegrees - Math.abs(rotation));
                if (Math.abs(oneEightyFiveDegreesRemainder) <= 5) {
                    if (rotation > 0) {
                        rotation = oneEightyFiveDegrees;
                    } else {
                        rotation = -oneEightyFiveDegrees;
                    }
                }

                currentAngle = rotation;
                v.setRotation(currentAngle);

                gestureState = GESTURE_STATE_ACTION;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.pointerId = -1;
                break;
            default:
                break;
        }

        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
