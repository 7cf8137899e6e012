// Stand-in for WorkManager's worker-launch block: the wrapper it runs.
package h3;

public class g0_2 {
    public final i0_2 wrapper;
    public final int kind;

    public g0_2(i0_2 wrapper, Object continuation, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }
}
