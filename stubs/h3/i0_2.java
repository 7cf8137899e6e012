// Stand-in for WorkManager's WorkerWrapper: a = its work spec, e = its task executor (w = the dispatcher).
package h3;

public class i0_2 {
    public final Object a;
    public final Executor e = new Executor();

    public i0_2(b0_2 builder) {
        this.a = builder.workSpec;
    }

    public static class Executor {
        public Object w;
    }
}
