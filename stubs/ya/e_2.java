// Stand-in for RecyclerView.ItemAnimator under its shrunk name: d = endAnimation.
package ya;

import androidx.recyclerview.widget.RecyclerView;

public abstract class e_2 extends RecyclerView.ItemAnimator {
    public final void d(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
    }
}
