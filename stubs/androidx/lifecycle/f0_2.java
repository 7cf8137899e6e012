// Stand-in for androidx.lifecycle's ProcessLifecycleOwner under its shrunk name: z = its registry, u/v = started/resumed counters, w/x = pause/stop sent.
package androidx.lifecycle;

public class f0_2 implements LifecycleOwner {
    public int u;
    public int v;
    public boolean w = true;
    public boolean x = true;
    public final u_2 z = new u_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return z;
    }
}
