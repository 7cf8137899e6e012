// Stand-in for ViewPager2's FragmentViewHolder: a holder whose item view is the page's FrameLayout container.
package c3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    public FragmentViewHolder(View container) {
        super(container);
    }
}
