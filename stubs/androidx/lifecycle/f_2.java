// Stand-in for ViewPager2's FragmentStateAdapter deferred placement: once the state is no longer saved the page's fragment is placed.
package androidx.lifecycle;

import app.thumbnail.ui.PosterPagerAdapter;

import c3.FragmentViewHolder;

public final class f_2 implements LifecycleEventObserver {
    public final PosterPagerAdapter adapter;
    public final FragmentViewHolder holder;

    public f_2(PosterPagerAdapter adapter, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        if (holder.itemView.isAttachedToWindow()) {
            adapter.placeFragmentInView(holder);
        }
    }
}
