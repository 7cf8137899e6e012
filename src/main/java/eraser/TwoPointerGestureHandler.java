/*
 * Tracks a two-finger gesture from raw touch events and reports it to a TouchGestureListener. It
 * chooses a primary and a secondary pointer id and keeps copies of the event where tracking began
 * and of the latest event. From these it derives the vector between the two pointers, their
 * midpoint, pressure sums and a lazily computed scale factor. The listener's t is called whenever
 * tracking starts or restarts with a new pointer pair, and its s on moves; pointers joining or
 * lifting re-pick the pair, and copied events are recycled whenever they are replaced or on reset.
 */
package eraser;

import android.view.MotionEvent;
import android.view.View;

import com.sk.thumbnailmaker.eraser.Vector2D;

public final class TwoPointerGestureHandler {
    /**
     * True from the time the listener's t is called until the gesture ends or falls back to one
     * pointer.
     */
    public boolean inProgress;
    /**
     * Set when a tracked pointer is missing from an event; while it is set, every event is ignored
     * until the next ACTION_DOWN resets it.
     */
    public boolean invalidGesture;
    public final TouchGestureListener listener;
    /**
     * Vector from the primary to the secondary pointer in the latest event.
     */
    public final Vector2D movement;
    /**
     * -1 marks a value not yet computed; scaleFactor, currentSpan and initialSpan are filled
     * lazily by getScaleFactor and cleared on each state update.
     */
    public float scaleFactor;
    public MotionEvent lastEvent;
    public float currentSpan;
    public float initialSpan;
    public float deltaX, deltaY, initialDeltaX, initialDeltaY;
    /**
     * When false, an extra pointer going down while tracking promotes the current secondary to
     * primary before the new pointer becomes secondary.
     */
    public boolean secondaryChanged;
    public float pressureSum, initialPressureSum;
    public MotionEvent initialEvent;
    public int primaryPointerId;
    public int secondaryPointerId;
    public float focusX;
    public float focusY;

    public TwoPointerGestureHandler(TouchGestureListener gestureListener) {
        movement = new Vector2D();
        listener = gestureListener;
    }

    /**
     * Returns the first pointer index that is neither pointerIndex nor the index of pointerId, or
     * -1 if there is none; e.g. with three pointers, the id at index 0 and pointerIndex 2, it
     * returns 1. Passing -1 as pointerIndex excludes only the id.
     */
    public static int findOtherPointer(MotionEvent event, int pointerId, int pointerIndex) {
        int count = event.getPointerCount();
        int excluded = event.findPointerIndex(pointerId);
        for (int i = 0; i < count; ++i) {
            if (i == pointerIndex || i == excluded)
                continue;

            return i;
        }

        return -1;
    }

    /**
     * Span lengths are Euclidean; e.g. an initial vector (30, 40) has span 50 and a current (60,
     * 80) has span 100, giving 2.0. A zero initial span gives Infinity or NaN from float division.
     */
    public float getScaleFactor() {
        if (scaleFactor == -1.0f) {
            if (currentSpan == -1.0f)
                currentSpan = (float) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));

            float currentTotalSpan = currentSpan;
            if (initialSpan == -1.0f)
                initialSpan = (float) Math.sqrt((initialDeltaX * initialDeltaX) + (initialDeltaY * initialDeltaY));

            scaleFactor = currentTotalSpan / initialSpan;
        }

        return scaleFactor;
    }

    public void onTouchEvent(MotionEvent event, View view) {
        // ACTION_DOWN always resets first, so every new touch sequence starts from a cleared
        // state, including invalidGesture.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN)
            reset();

        if (!invalidGesture) {
            if (inProgress) {
                if (action == MotionEvent.ACTION_UP) {
                    reset();
                    return;
                }
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        listener.getClass();
                        reset();
                        return;
                    }
                    // A further pointer going down while tracking restarts the gesture; reset
                    // clears the ids, so they are saved and restored around it.
                    if (action == MotionEvent.ACTION_POINTER_DOWN){
                        listener.getClass();
                        int prevPrimaryId = primaryPointerId;
                        int prevSecondaryId = secondaryPointerId;
                        reset();
                        primaryPointerId = prevPrimaryId;
                        secondaryPointerId = prevSecondaryId;
                        // reset has nulled initialEvent, so the new baseline is a fresh copy of
                        // this event.
                        initialEvent = MotionEvent.obtain(event);
                        if (!secondaryChanged)
                            primaryPointerId = secondaryPointerId;

                        secondaryPointerId = event.getPointerId(event.getActionIndex());
                        secondaryChanged = false;
                        // If the primary pointer is gone or equals the new secondary, any other
                        // pointer present becomes primary.
                        if (event.findPointerIndex(primaryPointerId) < 0 || primaryPointerId == secondaryPointerId)
                            primaryPointerId = event.getPointerId(findOtherPointer(event, secondaryPointerId, -1));

                        updateGestureState(event);
                        listener.t(this);
                        inProgress = true;
                        return;
                    }
                    if (action == MotionEvent.ACTION_POINTER_UP) {
                        int pointerCount = event.getPointerCount();
                        int pointerIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(pointerIndex);
                        // Set when the gesture falls back to a single remaining pointer
                        boolean moved = false;
                        int otherIndex;
                        int currPtrId;
                        // The count still includes the lifting pointer, so more than two means at
                        // least two remain after it.
                        if (pointerCount > 2) {
                            currPtrId = primaryPointerId;
                            if (pointerId == currPtrId) {
                                // The lifted primary is replaced by another remaining pointer that
                                // is not the secondary, and the gesture restarts from this event.
                                otherIndex = findOtherPointer(event, secondaryPointerId, pointerIndex);
                                if (otherIndex >= 0) {
                                    listener.getClass();
                                    primaryPointerId = event.getPointerId(otherIndex);
                                    secondaryChanged = true;
                                    initialEvent.recycle();
                                    initialEvent = MotionEvent.obtain(event);
                                    updateGestureState(event);
                                    listener.t(this);
                                    inProgress = true;
                                } else {
                                    moved = true;
                                }
                            } else if (pointerId == secondaryPointerId) {
                                otherIndex = findOtherPointer(event, currPtrId, pointerIndex);
                                if (otherIndex >= 0) {
                                    listener.getClass();
                                    secondaryPointerId = event.getPointerId(otherIndex);
                                    secondaryChanged = false;
                                    initialEvent.recycle();
                                    initialEvent = MotionEvent.obtain(event);
                                    updateGestureState(event);
                                    listener.t(this);
                                    inProgress = true;
                                } else {
                                    moved = true;
                                }
                            }

                            // The baseline is refreshed after any lift with three or more
                            // pointers, including one that is neither tracked pointer.
                            initialEvent.recycle();
                            initialEvent = MotionEvent.obtain(event);
                            updateGestureState(event);
                        } else {
                            moved = true;
                        }

                        // Only one tracked pointer remains: the focus moves to its position, the
                        // gesture ends, and that pointer stays primary so a new second finger
                        // starts tracking against it.
                        if (moved) {
                            updateGestureState(event);
                            if (pointerId == primaryPointerId) {
                                currPtrId = secondaryPointerId;
                            } else {
                                currPtrId = primaryPointerId;
                            }

                            otherIndex = event.findPointerIndex(currPtrId);
                            focusX = event.getX(otherIndex);
                            focusY = event.getY(otherIndex);
                            listener.getClass();
                            reset();
                            primaryPointerId = currPtrId;
                            secondaryChanged = true;
                            return;
                        }
                    }
                } else {
                    updateGestureState(event);
                    boolean compareValue;
                    // The listener is asked only while the pressure sum stays above 67% of its
                    // starting value, e.g. 1.0 falling to 0.6 skips it; a true answer makes this
                    // event the new baseline.
                    if (!(pressureSum / initialPressureSum <= 0.67f)) {
                        compareValue = listener.s(view, this);
                        if (compareValue) {
                            initialEvent.recycle();
                            initialEvent = MotionEvent.obtain(event);
                        }
                    }
                }
            } else {
                if (action == MotionEvent.ACTION_DOWN) {
                    // The first finger becomes primary; reset has already run for this
                    // ACTION_DOWN.
                    primaryPointerId = event.getPointerId(0);
                    secondaryChanged = true;
                    return;
                }

                if (action == MotionEvent.ACTION_UP) {
                    reset();
                    return;
                }

                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    if (initialEvent != null) {
                        initialEvent.recycle();
                    }
                    initialEvent = MotionEvent.obtain(event);
                    // This holds the action index, not an id; a primary that is missing or sits at
                    // the same index as the new pointer is replaced by another pointer.
                    int pointerId = event.getActionIndex();
                    int pointerIndex = event.findPointerIndex(primaryPointerId);
                    secondaryPointerId = event.getPointerId(pointerId);
                    if (pointerIndex < 0 || pointerIndex == pointerId) {
                        primaryPointerId = event.getPointerId(findOtherPointer(event, secondaryPointerId, -1));
                    }

                    secondaryChanged = false;
                    updateGestureState(event);
                    listener.t(this);
                    inProgress = true;
                    return;
                }
            }
        }
    }

    public void reset() {
        if (initialEvent != null) {
            initialEvent.recycle();
            initialEvent = null;
        }

        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }

        inProgress = false;
        // secondaryChanged is left unchanged here.
        primaryPointerId = -1;
        secondaryPointerId = -1;
        invalidGesture = false;
    }

    public void updateGestureState(MotionEvent event) {
        if (lastEvent != null) {
            lastEvent.recycle();
        }

        lastEvent = MotionEvent.obtain(event);
        // Cached span and scale values are cleared so getScaleFactor recomputes them from this
        // event.
        currentSpan = -1.0f;
        initialSpan = -1.0f;
        scaleFactor = -1.0f;
        movement.set(0.0f, 0.0f);
        MotionEvent initial = initialEvent;
        int findPointerIndex = initial.findPointerIndex(primaryPointerId);
        int findPointerIndex2 = initial.findPointerIndex(secondaryPointerId);
        int findPointerIndex3 = event.findPointerIndex(primaryPointerId);
        int findPointerIndex4 = event.findPointerIndex(secondaryPointerId);
        // Either pointer missing from one of the events makes the gesture unusable
        if (findPointerIndex < 0 || findPointerIndex2 < 0 || findPointerIndex3 < 0 || findPointerIndex4 < 0) {
            invalidGesture = true;
            if (inProgress) {
                listener.getClass();
                return;
            }
            return;
        }
        // Deltas are secondary minus primary, and the focus is their midpoint; e.g. primary (100,
        // 200) and secondary (300, 400) give delta (200, 200) and focus (200, 300).
        float x2 = initial.getX(findPointerIndex);
        float y2 = initial.getY(findPointerIndex);
        float x3 = initial.getX(findPointerIndex2) - x2;
        float y3 = initial.getY(findPointerIndex2) - y2;
        float x4 = event.getX(findPointerIndex3);
        float y4 = event.getY(findPointerIndex3);
        float x5 = event.getX(findPointerIndex4) - x4;
        float y5 = event.getY(findPointerIndex4) - y4;
        movement.set(x5, y5);
        initialDeltaX = x3;
        initialDeltaY = y3;
        deltaX = x5;
        deltaY = y5;
        focusX = (x5 * 0.5f) + x4;
        focusY = (y5 * 0.5f) + y4;
        long eventTime = event.getEventTime() - initial.getEventTime();
        // The pressure sums of both pointers now and at the baseline feed the 0.67 check in
        // onTouchEvent.
        pressureSum = event.getPressure(findPointerIndex3) + event.getPressure(findPointerIndex4);
        initialPressureSum = initial.getPressure(findPointerIndex) + initial.getPressure(findPointerIndex2);
    }
}
