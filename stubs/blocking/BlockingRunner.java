// Stand-in for kotlinx.coroutines' runBlocking as Room calls it: runs the task on this thread.
package blocking;

import kotlin.jvm.functions.Function0;

public final class BlockingRunner {
    private BlockingRunner() {
    }

    public static Object runBlocking(Function0<?> task) {
        return task.invoke();
    }
}
