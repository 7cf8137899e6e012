// Stand-in for OkHttp's TaskRunner: its run count, logger, next task and after-run bookkeeping.
package concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class TaskQueue {
    public int runCount;
    public final Logger logger = Logger.getLogger(TaskQueue.class.getName());
    public final ArrayDeque<Task> ready = new ArrayDeque<>();

    public Task nextTask() {
        return ready.poll();
    }

    // A task asking to run again (delay >= 0) goes back to the queue.
    public static void afterRun(TaskQueue runner, Task task, long delayNanos, boolean completedNormally) {
        if (completedNormally && delayNanos >= 0L) {
            runner.ready.add(task);
        }
    }

    public abstract static class Task {
        public final String name;
        public Object queue;

        protected Task(String name) {
            this.name = name;
        }

        // Returns the delay before the next run, or -1 when done.
        public abstract long runOnce();
    }
}
