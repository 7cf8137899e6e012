// Stand-in for androidx.lifecycle's LifecycleRegistry under its shrunk name: g = handleLifecycleEvent.
package androidx.lifecycle;

public class u_2 extends LifecycleRegistry {
    public u_2(LifecycleOwner owner) {
        super(owner);
    }

    public void g(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
