/*
 * Hosts one ColorSwatch fragment per page of a ViewPager2, built from the ThumbnailDataList at
 * that position and shown inside a plain FrameLayout container. Three LongSparseArrays keyed by
 * item id, which is simply the position, hold the live fragments, their saved states and the
 * container each item is bound to. Binding creates the fragment when needed and places it once its
 * container is attached; recycling or an id that falls out of range removes it, saving state first
 * for ids still in range. When the FragmentManager has already saved its state, removal is
 * deferred through hasStaleFragments and placement through a lifecycle observer. A PagerMediator
 * created on attach and dropped on detach links the adapter to the pager, data changes and
 * lifecycle.
 */
package app.thumbnail.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import c3.DataObserver;
import c3.FragmentPlacement;
import c3.FragmentViewHolder;
import c3.PageChangeCallback;
import c3.PagerMediator;

import com.sk.thumbnailmaker.activity.model.ThumbnailDataList;
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull;

import app.network.ObjectHolder;


import p2.LifecycleObserverAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PosterPagerAdapter extends RecyclerView.Adapter {

    /**
     * Item id to the Fragment created for it; an entry can outlive its container binding until
     * removeStaleFragments or removeFragment clears it.
     */
    public final LongSparseArray fragments = new LongSparseArray();
    /**
     * Item id to the state saved when its fragment was removed; onBindViewHolder hands it to the
     * next fragment created for that id, and removeFragment drops it once the id is out of range.
     */
    public final LongSparseArray savedStates = new LongSparseArray();
    /**
     * Item id to the view id of the FrameLayout it is bound to; findItemIdForView scans the values
     * for the reverse lookup, and each container id may appear only once.
     */
    public final LongSparseArray viewHolderItemIds = new LongSparseArray();
    /**
     * Pages in order; its size bounds the valid item ids.
     */
    public final ArrayList dataList;
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    public PagerMediator mediator;
    /**
     * Wraps a CopyOnWriteArrayList of transaction callbacks, which the constructor leaves empty.
     */
    public final ObjectHolder transactionCallbacks;
    /**
     * While true, removeStaleFragments removes only out-of-range ids and leaves unbound fragments
     * in place.
     */
    public boolean inGracePeriod;
    /**
     * Set when removeFragment returns without removing because fragmentManager.isStateSaved() was true; the
     * next full pass of removeStaleFragments clears it.
     */
    public boolean hasStaleFragments;
    public final ArrayList<ThumbnailThumbFull> spareList;
    public PosterPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        ObjectHolder callbacks = new ObjectHolder();
        callbacks.value = new CopyOnWriteArrayList<>();
        this.transactionCallbacks = callbacks;
        this.inGracePeriod = false;
        this.hasStaleFragments = false;
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;

        // Stable ids make RecyclerView use getItemId, which returns the position, and that id is
        // the key of every map here.
        setHasStableIds(true);
        this.dataList = new ArrayList<ThumbnailDataList>();
        this.spareList = new ArrayList<>();
    }

    /**
     * Moves a fragment view into a container that holds at most one child. The view is detached
     * from any old parent before addView, since Android rejects adding a view that already has a
     * parent; a view already in this container is left as it is.
     */
    public static void attachViewToLayout(View view, FrameLayout layout) {
        if (layout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == layout) {
            return;
        }

        if (layout.getChildCount() > 0) {
            // Clears the previous page's view so the container keeps a single child.
            layout.removeAllViews();
        }

        if (view.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.removeView(view);
        }

        layout.addView(view);
    }


    @Override
    public final int getItemCount() {
        return dataList.size();
    }


    /**
     * Ids equal positions, so removing the first of three pages turns the old id 1 into id 0 and
     * leaves id 2 out of range, which removeStaleFragments then clears.
     */
    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only one RecyclerView may use this adapter at a time; a second attach without a detach
        // throws.
        if (mediator != null) {
            throw new IllegalArgumentException();
        }

        PagerMediator mediator = new PagerMediator(this);
        this.mediator = mediator;

        ViewPager2 pager = mediator.pager = PagerMediator.findPager(recyclerView);
        PageChangeCallback onPageChangeCallback = mediator.pageCallback = new PageChangeCallback(mediator);
        pager.registerOnPageChangeCallback(onPageChangeCallback);

        // The mediator listens to page changes, adapter data changes and the host lifecycle;
        // onDetachedFromRecyclerView removes the same three registrations.
        registerAdapterDataObserver(mediator.dataObserver = new DataObserver(0, mediator));
        mediator.lifecycleObserver = new LifecycleObserverAdapter(3, mediator);
        lifecycle.addObserver(mediator.lifecycleObserver);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FragmentViewHolder fragmentHolder = (FragmentViewHolder) holder;
        // A layout was set on the FrameLayout container in `onCreateViewHolder`
        long itemId = fragmentHolder.getItemId();
        FrameLayout layout = (FrameLayout) fragmentHolder.itemView;
        int id = layout.getId();

        // If this container last showed a different item, that item's fragment is removed and its
        // binding dropped before the container is rebound.
        Long boundItemId = findItemIdForView(id);
        if (boundItemId != null && boundItemId != itemId) {
            removeFragment(boundItemId);
            viewHolderItemIds.remove(boundItemId);
        }

        viewHolderItemIds.put(itemId, id);

        // The position is the map key, which matches itemId because ids equal positions.
        long l = position;
        if (this.fragments.indexOfKey(l) < 0) {
            ArrayList<ThumbnailThumbFull> list  = ((ThumbnailDataList)dataList.get(position)).getPoster_list();
            String cateName  = ((ThumbnailDataList)dataList.get(position)).getCat_name();
            String catId  = ((ThumbnailDataList)dataList.get(position)).getCat_id();
            // The fragment gets its page's poster list, category name and category id as
            // arguments, plus the state saved for this id if there is one, so a page rebuilt at a
            // kept position resumes where it was.
            Fragment fragment = (Fragment)new ColorSwatch();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", list);
            bundle.putString("cateName", cateName);
            bundle.putString("catId", catId);
            fragment.setArguments(bundle);

            Fragment.SavedState savedState = (Fragment.SavedState)savedStates.get(l);
            fragment.setInitialSavedState(savedState);

            fragments.put(l, fragment);

        }


        // A detached container cannot show the fragment yet; onViewAttachedToWindow places it
        // later.
        if (layout.isAttachedToWindow()) {
            placeFragmentInView(fragmentHolder);
        }

        removeStaleFragments();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each page is a full-size FrameLayout with a freshly generated view id, which is how
        // findItemIdForView tells containers apart. Its own view-state saving is turned off;
        // fragment state is kept in savedStates.
        View container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    /**
     * Undoes each registration made on attach and clears mediator, so a later attach passes its
     * check again.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        PagerMediator mediator = this.mediator;
        ViewPager2 pager = PagerMediator.findPager(recyclerView);
        pager.unregisterOnPageChangeCallback(mediator.pageCallback);
        PosterPagerAdapter adapter = mediator.adapter;
        adapter.unregisterAdapterDataObserver(mediator.dataObserver);
        adapter.lifecycle.removeObserver(mediator.lifecycleObserver);
        mediator.pager = null;
        this.mediator = null;
    }

    /**
     * Returning true lets RecyclerView recycle the holder even while it reports transient state,
     * so onViewRecycled still removes its fragment.
     */
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        holder = (FragmentViewHolder)holder;
        return true;
    }

    /**
     * Places the fragment whose placement onBindViewHolder put off for a detached container, then
     * sweeps stale fragments.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        placeFragmentInView((FragmentViewHolder)holder);
        removeStaleFragments();
    }

    /**
     * Removes the fragment of whichever item this container was bound to; a container bound to no
     * item is left alone.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        FrameLayout layout = (FrameLayout) ((FragmentViewHolder)holder).itemView;
        int id = layout.getId();
        Long boundItemId = findItemIdForView(id);
        if (boundItemId != null) {
            removeFragment(boundItemId);
            viewHolderItemIds.remove(boundItemId);
        }
    }

    /**
     * With three pages, ids 0, 1 and 2 are valid, while -1 and 3 are not.
     */
    public final boolean isValidItemId(long itemId) {
        return itemId >= 0L && itemId < dataList.size();
    }

    /**
     * First pass collects fragments whose ids fell out of range and unbinds them. Outside the
     * grace period, a second pass also collects fragments with no bound container, except those
     * whose view still has a parent. Removal runs after both loops because removeFragment deletes
     * entries from fragments while the loops index into it. The set ensures an id found twice is
     * removed once.
     */
    public final void removeStaleFragments() {
        // Runs only after a removal was deferred, and only once the manager accepts transactions
        // again.
        if (!this.hasStaleFragments || this.fragmentManager.isStateSaved()) {
            return;
        }

        ArraySet mutableList = new ArraySet(0);
        for (int index = 0; index < this.fragments.size(); ++index) {
            long keyAt = this.fragments.keyAt(index);
            if (!this.isValidItemId(keyAt)) {
                mutableList.add(keyAt);
                this.viewHolderItemIds.remove(keyAt);
            }
        }

        if (!this.inGracePeriod) {
            // The flag is cleared before the second pass; removeFragment sets it again if it has
            // to defer.
            this.hasStaleFragments = false;
            for (int index2 = 0; index2 < this.fragments.size(); ++index2) {
                long keyAt2 = this.fragments.keyAt(index2);
                if (this.viewHolderItemIds.indexOfKey(keyAt2) < 0) {
                    Fragment values = (Fragment)this.fragments.get(keyAt2);
                    // A fragment whose view still has a parent is kept even though no container is
                    // bound to its id.
                    if (values != null && values.getView() != null && values.getView().getParent() != null) {
                        continue;
                    }
                    mutableList.add(keyAt2);
                }
            }
        }

        Iterator it = mutableList.iterator();

        while (it.hasNext()) {
            removeFragment((Long) it.next());
        }

    }


    /**
     * Returns the item id bound to this container id, or null when there is none; two items mapped
     * to one container throw.
     */
    public final Long findItemIdForView(int viewId) {
        Long boundItemId = null;
        for (int index = 0; index < viewHolderItemIds.size(); ++index) {
            if (((Integer) viewHolderItemIds.valueAt(index)).intValue() == viewId) {
                if (boundItemId != null) {
                    throw new IllegalStateException(
                            "Design assumption violated: a ViewHolder can only be bound to one item at a time."
                    );
                }

                boundItemId = viewHolderItemIds.keyAt(index);
            }
        }

        return boundItemId;
    }

    /**
     * Requires the fragment that onBindViewHolder created for this item id, and throws otherwise.
     * Depending on fragment.isAdded() and on its view and the view's parent, it either registers a FragmentPlacement
     * with the manager, moves the existing view into this container, or adds the fragment in a
     * transaction. If fragmentManager.isStateSaved() is true and fragmentManager.isDestroyed() is false, an observer for
     * this holder is added to lifecycle instead.
     */
    public final void placeFragmentInView(FragmentViewHolder holder) {
        Fragment fragment = (Fragment) this.fragments.get(holder.getItemId());
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        } else {
            FrameLayout layout = (FrameLayout) holder.itemView;
            View view = fragment.getView();
            // A fragment that is not yet added must have no view.
            if (!fragment.isAdded() && view != null) {
                throw new IllegalStateException("Design assumption violated.");
            } else if (fragment.isAdded() && view == null) {
                // Added but without a view: a FragmentPlacement holding this container is
                // registered with the manager's fragment lifecycle callbacks, not recursing into
                // child fragments.
                FragmentManager fm = this.fragmentManager;
                FragmentPlacement placement = new FragmentPlacement(this, fragment, layout);
                fm.registerFragmentLifecycleCallbacks(placement, false);
            } else if (fragment.isAdded() && view.getParent() != null) {
                if (view.getParent() != layout) {
                    attachViewToLayout(view, layout);
                }
            } else if (fragment.isAdded()) {
                attachViewToLayout(view, layout);
            } else if (!this.fragmentManager.isStateSaved()) {
                FragmentManager fm = this.fragmentManager;
                FragmentPlacement placement = new FragmentPlacement(this, fragment, layout);
                fm.registerFragmentLifecycleCallbacks(placement, false);
                ObjectHolder transactionCallbacks = this.transactionCallbacks;
                ArrayList list = new ArrayList();
                // Any registered transaction callback fails here with a ClassCastException.
                Iterator iterator = ((CopyOnWriteArrayList) transactionCallbacks.value).iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    throw new ClassCastException();
                } else {
                    try {
                        fragment.setMenuVisibility(false);
                        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                        StringBuilder sb = new StringBuilder();
                        sb.append('f');
                        sb.append(holder.getItemId());
                        transaction.add(fragment, sb.toString());
                        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                        transaction.commitNow();
                        this.mediator.setAllowed(false);
                    } finally {
                        ObjectHolder.ensureEmpty(list);
                    }
                }
            } else if (!this.fragmentManager.isDestroyed()) {
                androidx.lifecycle.f_2 observer = new androidx.lifecycle.f_2(this, holder);
                lifecycle.addObserver(observer);
            }
        }
    }

    /**
     * Detaches the fragment's view from its container first. Saved state is dropped for ids now
     * out of range, so a shrunk list restores nothing for them. If fragmentManager.isStateSaved() is true,
     * removal is only flagged for removeStaleFragments to retry. Otherwise an in-range id has its
     * state saved before removal, so the page rebuilt at that position gets it back. The map entry
     * goes only once the transaction has been handed to the manager.
     */
    public final void removeFragment(long itemId) {
        boolean valid;
        Fragment values = (Fragment)this.fragments.get(itemId);
        if (values == null) {
            return;
        }
        Fragment currentFragment = values;
        // The fragment view is taken out of its container whether or not the fragment itself can
        // be removed now.
        if (values.getView() != null) {
            View view = currentFragment.getView();
            ViewParent viewParent = view.getParent();
            if (viewParent != null) {
                FrameLayout container = (FrameLayout)viewParent;
                container.removeAllViews();
            }
        }

        if (!this.isValidItemId(itemId)) {
            this.savedStates.remove(itemId);
        }

        // A fragment that was never added has no transaction to undo, so it is only dropped from
        // the map.
        if (!currentFragment.isAdded()) {
            this.fragments.remove(itemId);
        } else if (this.fragmentManager.isStateSaved()) {
            // Deferred: the fragment stays in fragments, and the flag makes the next
            // removeStaleFragments try again.
            this.hasStaleFragments = true;
        } else {
            // Only an in-range id keeps its state; for an id already out of range, savedStates was
            // cleared above and nothing new is stored.
            valid = currentFragment.isAdded() && this.isValidItemId(itemId);
            if (valid) {
                ObjectHolder transactionCallbacks = this.transactionCallbacks;
                ArrayList list = new ArrayList();
                Iterator  iterator = ((CopyOnWriteArrayList) transactionCallbacks.value).iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    throw new ClassCastException();
                }

                // Throws when the manager does not hold this fragment.
                Fragment.SavedState savedState = this.fragmentManager.saveFragmentInstanceState(currentFragment);
                ObjectHolder.ensureEmpty(list);
                this.savedStates.put(itemId, savedState);
            }

            ObjectHolder transactionCallbacks2 = this.transactionCallbacks;
            ArrayList arrayList2 = new ArrayList();
            Iterator iterator2 = ((CopyOnWriteArrayList) transactionCallbacks2.value).iterator();
            if (iterator2.hasNext()) {
                iterator2.next();
                throw new ClassCastException();
            }

            try {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.remove(currentFragment);
                transaction.commitNow();
                this.fragments.remove(itemId);
            } finally {
                ObjectHolder.ensureEmpty(arrayList2);
            }
        }
    }
}
