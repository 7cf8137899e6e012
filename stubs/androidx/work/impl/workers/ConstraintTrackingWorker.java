// Stand-in for WorkManager's ConstraintTrackingWorker (work-runtime is not in the build): a and b
// are its suspend helpers that the resumable frames call; with no delegate worker there is nothing to run.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {

    public static Object a(ConstraintTrackingWorker worker, Object delegate, Object constraints, Object spec, kotlin.coroutines.Continuation continuation) {
        return null;
    }

    public static Object b(ConstraintTrackingWorker worker, kotlin.coroutines.Continuation continuation) {
        return null;
    }
}
