// Stand-in for ViewPager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer: keeps the shown page's fragment RESUMED and the others STARTED.
package c3;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.thumbnail.ui.PosterPagerAdapter;

/**
 * Has no register or unregister step, unlike ViewPager2's enforcer, which finds the pager and
 * hooks up the page callback, data observer and lifecycle observer itself.
 */
public final class PagerMediator {
    public final PosterPagerAdapter adapter;
    public ViewPager2 pager;
    public PageChangeCallback pageCallback;
    public DataObserver dataObserver;
    public LifecycleObserver lifecycleObserver;
    public long primaryItemId = RecyclerView.NO_ID;

    public PagerMediator(PosterPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static ViewPager2 findPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    /** Updates the fragments' max lifecycle; dataSetChanged forces it even for the same page. */
    public void setAllowed(boolean dataSetChanged) {
        if (pager == null || adapter.fragmentManager.isStateSaved()
                || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE
                || adapter.fragments.isEmpty() || adapter.getItemCount() == 0) {
            return;
        }
        int currentItem = pager.getCurrentItem();
        if (currentItem >= adapter.getItemCount()) {
            return;
        }
        long currentItemId = adapter.getItemId(currentItem);
        if (currentItemId == primaryItemId && !dataSetChanged) {
            return;
        }
        Fragment current = (Fragment) adapter.fragments.get(currentItemId);
        if (current == null || !current.isAdded()) {
            return;
        }
        primaryItemId = currentItemId;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        Fragment toResume = null;
        for (int i = 0; i < adapter.fragments.size(); i++) {
            long itemId = adapter.fragments.keyAt(i);
            Fragment fragment = (Fragment) adapter.fragments.valueAt(i);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId != primaryItemId) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                toResume = fragment;
            }
            fragment.setMenuVisibility(itemId == primaryItemId);
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
