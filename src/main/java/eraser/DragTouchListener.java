/*
 * Drags a view with one finger: on each move it takes the tracked pointer's offset from where it
 * went down, maps that offset through the view's own transform and adds it to the view's
 * translation. Every event is first handed to the two-pointer gesture handler, and dragging is
 * skipped while that handler reports a gesture in progress. The tracked pointer id is kept across
 * events and passed to the remaining finger when the tracked one lifts.
 */
package eraser;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import app.sticker.StickerTextView;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Id of the pointer that drives the drag, or -1 once the gesture has ended.
     */
    public int ifFeatureEnabled;
    public float y;
    public float x;
    public float scaledTouchSlop;
    public float height;
    public TwoPointerGestureHandler gestureHandler;
    public float maxScale, minScale;

    /**
     * mapVectors applies the view's scale and rotation but not its translation, so an offset
     * measured in the view's own coordinates becomes a parent-space offset; for a view scaled 2x,
     * a 10 px finger move adds 20 px of translation.
     */
    public static void translateView(View view, float x, float y) {
        float[] pointerCoords = new float[]{x, y};
        Matrix invertMatrix = view.getMatrix();
        invertMatrix.mapVectors(pointerCoords);
        view.setTranslationX(view.getTranslationX() + pointerCoords[0]);
        view.setTranslationY(view.getTranslationY() + pointerCoords[1]);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The gesture handler sees every event first, so its inProgress flag is already current
        // when ACTION_MOVE checks it.
        gestureHandler.onTouchEvent(motionEvent, view);

        int actionMasked;
        int internalIndex;
        int pointerIndex;
        float curX;
        float curY;

        int action = motionEvent.getAction();

        switch ((actionMasked = action & motionEvent.getActionMasked())) {
            case MotionEvent.ACTION_DOWN:
                if (view instanceof StickerTextView) {
                    StickerTextView textViewable = (StickerTextView) view;
                    textViewable.setBorderVisibility(true);
                }

                // The start point is not updated on move: the view shifts under the finger, so in
                // view-local coordinates the finger stays near this point and the offset is only
                // the distance still to cover.
                this.x = motionEvent.getX();
                this.y = motionEvent.getY();
                this.ifFeatureEnabled = motionEvent.getPointerId(0);
                return true;
            case MotionEvent.ACTION_UP:
                this.ifFeatureEnabled = -1;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                internalIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                if (motionEvent.getPointerId(internalIndex) != this.ifFeatureEnabled) {
                    return true;
                }

                // Only two pointers are handled: lifting index 0 hands the drag to index 1, and
                // lifting any other index hands it to index 0.
                internalIndex = internalIndex == 0 ? 1 : 0;
                this.x = motionEvent.getX(internalIndex);
                this.y = motionEvent.getY(internalIndex);

                //keep the remaining pointer id for later use
                this.ifFeatureEnabled = motionEvent.getPointerId(internalIndex);
                return true;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex gives -1 when the tracked pointer is absent, including after
                // ACTION_UP has set the id to -1.
                if ((pointerIndex = motionEvent.findPointerIndex(this.ifFeatureEnabled)) != -1) {

                    //calculate the distance moved
                    curX = motionEvent.getX(pointerIndex);
                    curY = motionEvent.getY(pointerIndex);

                    if (!gestureHandler.inProgress) {
                        //move the view according to the distance travelled
                        translateView(view, curX - this.x, curY - this.y);//offset between finger start position
                        // and current finger position
                    }
                }
                return true;
            // 3 is MotionEvent.ACTION_CANCEL; the drag stops as it does on ACTION_UP.
            case 3:
                this.ifFeatureEnabled = -1;
                return true;
            default:
                return true;

        }
    }
}
