// Stand-in for Data Binding's ViewDataBinding: what its rebind runnable (TaskDispatcher case 2) reads.
package binding;

import android.view.View;

import java.lang.ref.ReferenceQueue;

public abstract class TrackedView {
    public static final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public static View.OnAttachStateChangeListener reattachListener;

    public final View root;
    public boolean pendingRebind;
    public boolean rebinding;

    protected TrackedView(View root) {
        this.root = root;
    }

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    /**
     * Only sets the flag; Data Binding also posts the rebind.
     */
    public void requestRebind() {
        pendingRebind = true;
    }
}
