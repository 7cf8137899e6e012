// Stand-in for ViewPager2's FragmentStateAdapter lifecycle observer (kind 3): host lifecycle changes update the fragments' max lifecycle.
package p2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import c3.PagerMediator;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ((PagerMediator) target).setAllowed(false);
    }
}
