/*
 * A two-call contract for something that can be started and stopped.
 */
package app.task;

public interface TaskRunner {
    void start();
    void stop();
}
