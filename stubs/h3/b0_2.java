// Stand-in for WorkManager's WorkerWrapper.Builder: what it is built from, and h = the runtime extras.
package h3;

import java.util.List;

public class b0_2 {
    public final e_2 processor;
    public final Object workSpec;
    public final List<Object> tags;
    public androidx.lifecycle.r0_2 h;

    public b0_2(Object context, Object configuration, Object taskExecutor, e_2 processor, Object database, Object workSpec, List<Object> tags) {
        this.processor = processor;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
