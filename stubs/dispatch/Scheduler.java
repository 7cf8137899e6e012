// Stand-in for WorkManager's Scheduler: only the type the registry case names.
package dispatch;

public interface Scheduler {
}
