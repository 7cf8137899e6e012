// Stand-in for OpenTelemetry's CompletableResultCode: b() = isSuccess, e = succeed, a = fail, f = whenComplete; d is its lock, b its failure.
package bd;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Object d = new Object();
    public Throwable b;
    private Boolean succeeded;
    private final List<Runnable> completionActions = new ArrayList<>();

    public boolean b() {
        synchronized (d) {
            return succeeded != null && succeeded;
        }
    }

    public c_2 e() {
        complete(true, null);
        return this;
    }

    public c_2 a(Throwable failure) {
        complete(false, failure);
        return this;
    }

    public c_2 f(Runnable action) {
        boolean done;
        synchronized (d) {
            done = succeeded != null;
            if (!done) {
                completionActions.add(action);
            }
        }
        if (done) {
            action.run();
        }
        return this;
    }

    /**
     * A second completion is ignored, and the queued actions run on a copy after the lock is
     * released, unlike OpenTelemetry, which runs them while holding its lock.
     */
    private void complete(boolean success, Throwable failure) {
        List<Runnable> actions;
        synchronized (d) {
            if (succeeded != null) {
                return;
            }
            succeeded = success;
            b = failure;
            actions = new ArrayList<>(completionActions);
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
