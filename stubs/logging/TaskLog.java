// Stand-in for OkHttp's TaskLogger: log lines and the duration format.
package logging;

import java.util.logging.Level;
import java.util.logging.Logger;

import concurrent.TaskQueue;

public final class TaskLog {
    private TaskLog() {
    }

    public static void log(Logger logger, TaskQueue.Task task, Object queue, String message) {
        logger.log(Level.FINE, queue + " " + message + ": " + task.name);
    }

    public static String formatDuration(long nanos) {
        return String.format("%6d µs", nanos / 1000L);
    }
}
