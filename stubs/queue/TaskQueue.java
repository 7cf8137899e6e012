// Stand-in for kotlinx.coroutines' LimitedDispatcher: the queue it drains and the dispatcher it hands back to.
package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskQueue {
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public Worker queue;

    public Runnable next() {
        return tasks.poll();
    }

    public interface Worker {
        boolean offerMore(TaskQueue queue);

        void reschedule(TaskQueue queue, Runnable task);
    }
}
