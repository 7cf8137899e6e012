// Stand-in for a merged animator listener (kind, owner, view holder) under its shrunk name; the
// drag-drop settle animation of draglistview's DragItemRecyclerView passes it to addListener.
package s0;

import android.animation.AnimatorListenerAdapter;

public class a1_2 extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;
    public final Object holder;

    public a1_2(Object owner, int kind, Object holder) {
        this.owner = owner;
        this.kind = kind;
        this.holder = holder;
    }
}
