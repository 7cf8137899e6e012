// Stand-in for WorkManager's WorkInfo.State.
package log;

public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
