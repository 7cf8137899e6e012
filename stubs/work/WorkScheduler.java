// Stand-in for WorkManager's scheduler: its log tag and the spec store.
package work;

import spec.WorkOptions;

public class WorkScheduler {
    public static final String TAG = "WM-Scheduler";
    public Store store;

    public interface Store {
        void insert(WorkOptions spec);
    }
}
