/*
 * Keeps the state for following two pointers across a stream of MotionEvents. That state covers
 * which pointer ids form the pair, owned copies of the reference and latest events, the vector
 * from primary to secondary, the horizontal midpoint and the summed pressures. A touch listener
 * drives it in order: reset on a fresh down, then previousEvent and the ids are set when a second
 * pointer goes down, then updateState runs on later events and the span and pressures are read
 * back. The variant chosen by the constructor decides only which of the two Object fields holds
 * the span vector and which holds the callback. reset and updateState otherwise behave alike,
 * except that variant 1 also logs a broken stream.
 */
package app.sticker;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import app.imagepicker.AutoSizeHelper;
import com.sk.thumbnailmaker.view.Vector2D;
import app.imagepicker.TransformListener;

public final class PointerTracker {

    // 0: created for a TransformListener, 1: created for an AutoSizeHelper
    public final int variant;

    // variant 0: span vector; variant 1: the AutoSizeHelper
    public final Object spanOrListener;
    // variant 0: the TransformListener; variant 1: span vector
    public final Object listenerOrSpan;
    /**
     * True between the setup that follows a second pointer's down and the next reset. While set,
     * the touch listener treats moves as two-pointer gestures and does not drag the view.
     */
    public boolean inProgress;
    /**
     * Pointer id, not index, of the first pointer of the tracked pair, or -1 after reset. Ids stay
     * stable while indices shift as fingers lift, so updateState looks the index up again in each
     * event.
     */
    public int primaryPointerId;
    /**
     * Set by updateState when either tracked id is missing from the reference or the current
     * event. Only reset clears it, and while it is set the listener skips all two-pointer handling
     * until the next down.
     */
    public boolean invalidGesture;
    /**
     * Owned copy, from MotionEvent.obtain, of the event at which the pair was last chosen.
     * updateState reads it but never replaces it, so it must be non-null before updateState runs,
     * or the first findPointerIndex call throws NullPointerException.
     */
    public MotionEvent previousEvent;
    /**
     * Owned copy of the latest event given to updateState. The old copy is recycled before each
     * replacement and again on reset.
     */
    public MotionEvent currentEvent;
    /**
     * Records whether the primary id was the one set most recently. When a further pointer goes
     * down mid-gesture, the listener keeps that most recently set id as the new primary.
     */
    public boolean primaryMostRecent;
    public int secondaryPointerId;
    /**
     * Horizontal midpoint of the pair. When a pointer-up ends the gesture, the listener overwrites
     * it with the remaining pointer's x.
     */
    public float focusX;
    /**
     * Sum of both tracked pointers' pressures in the latest event. The listener divides it by
     * previousPressure to decide whether a move may rotate the view.
     */
    public float currentPressure;
    public float previousPressure;

    /**
     * This variant is the one both TransformTouchListeners expect.
     */
    public PointerTracker(TransformListener listener) {
        this.variant = 0;
        // For this variant the span vector lives in spanOrListener, which is where
        // TransformTouchListener.onTouch reads it, and the listener is read from listenerOrSpan.
        this.spanOrListener = new com.sk.thumbnailmaker.listener.Vector2D();
        this.listenerOrSpan = listener;
    }

    /**
     * Swaps the slots: the span goes in listenerOrSpan and the callback in spanOrListener.
     * TransformTouchListener casts listenerOrSpan to TransformListener, so a tracker built here
     * cannot drive that listener.
     */
    public PointerTracker(AutoSizeHelper callback) {
        this.variant = 1;
        this.listenerOrSpan = new Vector2D();
        this.spanOrListener = callback;
    }

    /**
     * Returns the lowest pointer index that is neither excludedIndex nor the index of pointerId,
     * or -1 if none remains. For example, with three pointers, pointerId at index 0 and
     * excludedIndex 1, the result is 2. Passing -1 as excludedIndex excludes nothing extra, and an
     * id absent from the event maps to index -1, so it excludes nothing either.
     */
    public static int findOtherPointerIndex(MotionEvent event, int pointerId, int excludedIndex) {
        int pointerCount = event.getPointerCount();
        int pointerIndex = event.findPointerIndex(pointerId);
        for (int index = 0; index < pointerCount; index++) {
            if (index != excludedIndex && index != pointerIndex) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Runs the same search as findOtherPointerIndex and returns the same index for the same
     * arguments.
     */
    public static int findRemainingPointerIndex(MotionEvent event, int pointerId, int excludedIndex) {
        int pointerCount = event.getPointerCount();
        int pointerIndex = event.findPointerIndex(pointerId);
        for (int index = 0; index < pointerCount; index++) {
            if (index != excludedIndex && index != pointerIndex) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Recycles and nulls both held events, so a new previousEvent must be stored before the next
     * updateState. It then sets both ids to -1 and clears both flags. primaryMostRecent, focusX
     * and the pressures keep their values, and callers that need a primary id after reset set it
     * again themselves.
     */
    public final void reset() {
        switch (variant) {
            case 0:
                if (previousEvent != null) {
                    previousEvent.recycle();
                    previousEvent = null;
                }
                if (currentEvent != null) {
                    currentEvent.recycle();
                    currentEvent = null;
                }
                inProgress = false;
                primaryPointerId = -1;
                secondaryPointerId = -1;
                invalidGesture = false;
                break;
            default:
                if (previousEvent != null) {
                    previousEvent.recycle();
                    previousEvent = null;
                }
                if (currentEvent != null) {
                    currentEvent.recycle();
                    currentEvent = null;
                }
                inProgress = false;
                primaryPointerId = -1;
                secondaryPointerId = -1;
                invalidGesture = false;
                break;
        }
    }

    /**
     * Replaces currentEvent with a copy of event, then recomputes the span, focusX and pressures
     * from the tracked ids. The span is zeroed first. If any of the four index lookups fails, the
     * span stays (0,0), invalidGesture is set, and focusX and the pressures keep their old values.
     */
    public final void updateState(MotionEvent event) {
        switch (variant) {
            case 0: {
                PointF span = (com.sk.thumbnailmaker.listener.Vector2D) spanOrListener;
                if (currentEvent != null) {
                    currentEvent.recycle();
                }
                currentEvent = MotionEvent.obtain(event);
                span.set(0.0F, 0.0F);
                MotionEvent previous = previousEvent;
                int previousPrimaryIndex = previous.findPointerIndex(primaryPointerId);
                int previousSecondaryIndex = previous.findPointerIndex(secondaryPointerId);
                int primaryIndex = event.findPointerIndex(primaryPointerId);
                int secondaryIndex = event.findPointerIndex(secondaryPointerId);
                // All four lookups must succeed: the pair has to be present both in the event that
                // started tracking and in this one.
                if (previousPrimaryIndex >= 0 && previousSecondaryIndex >= 0 && primaryIndex >= 0
                        && secondaryIndex >= 0) {
                    previous.getX(previousPrimaryIndex);
                    previous.getY(previousPrimaryIndex);
                    previous.getX(previousSecondaryIndex);
                    previous.getY(previousSecondaryIndex);
                    float primaryX = event.getX(primaryIndex);
                    float primaryY = event.getY(primaryIndex);
                    // The span runs from primary to secondary. For example, primary (100,50) and
                    // secondary (300,150) give a span of (200,100) and a focusX of 100 + 200 * 0.5
                    // = 200.
                    float spanX = event.getX(secondaryIndex) - primaryX;
                    span.set(spanX, event.getY(secondaryIndex) - primaryY);
                    focusX = spanX * 0.5F + primaryX;
                    event.getEventTime();
                    previous.getEventTime();
                    // Pressures are summed per pair, so the listener's ratio compares total
                    // pressure now with total pressure at the stored reference event, not at the
                    // previous move.
                    float pressure = event.getPressure(primaryIndex);
                    currentPressure = event.getPressure(secondaryIndex) + pressure;
                    float previousPrimaryPressure = previous.getPressure(previousPrimaryIndex);
                    previousPressure = previous.getPressure(previousSecondaryIndex) + previousPrimaryPressure;
                } else {
                    invalidGesture = true;
                }
                break;
            }
            default: {
                // Same computation as the variant 0 branch, but the span is taken from
                // listenerOrSpan.
                PointF span = (Vector2D) listenerOrSpan;
                if (currentEvent != null) {
                    currentEvent.recycle();
                }
                currentEvent = MotionEvent.obtain(event);
                span.set(0.0F, 0.0F);
                MotionEvent previous = previousEvent;
                int previousPrimaryIndex = previous.findPointerIndex(primaryPointerId);
                int previousSecondaryIndex = previous.findPointerIndex(secondaryPointerId);
                int primaryIndex = event.findPointerIndex(primaryPointerId);
                int secondaryIndex = event.findPointerIndex(secondaryPointerId);
                if (previousPrimaryIndex >= 0 && previousSecondaryIndex >= 0 && primaryIndex >= 0
                        && secondaryIndex >= 0) {
                    previous.getX(previousPrimaryIndex);
                    previous.getY(previousPrimaryIndex);
                    previous.getX(previousSecondaryIndex);
                    previous.getY(previousSecondaryIndex);
                    float primaryX = event.getX(primaryIndex);
                    float primaryY = event.getY(primaryIndex);
                    float spanX = event.getX(secondaryIndex) - primaryX;
                    span.set(spanX, event.getY(secondaryIndex) - primaryY);
                    focusX = spanX * 0.5F + primaryX;
                    event.getEventTime();
                    previous.getEventTime();
                    float pressure = event.getPressure(primaryIndex);
                    currentPressure = event.getPressure(secondaryIndex) + pressure;
                    float previousPrimaryPressure = previous.getPressure(previousPrimaryIndex);
                    previousPressure = previous.getPressure(previousSecondaryIndex) + previousPrimaryPressure;
                } else {
                    invalidGesture = true;
                    // Unlike variant 0, this branch also logs the broken stream with a stack
                    // trace.
                    Log.e("ScaleGestureDetector", "Invalid MotionEvent stream detected.", new Throwable());
                }
                break;
            }
        }

    }
}
