package fb;

import android.view.GestureDetector;

/**
 * Gesture listener given to a sticker's GestureDetector.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object owner;
    public final int kind;

    public GestureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
