// Stand-in for WorkManager's ExecutionListener: a = onExecuted.
package h3;

import com.bumptech.glide.f_2;

public interface b_2 {
    void a(f_2.Id id, boolean needsReschedule);
}
