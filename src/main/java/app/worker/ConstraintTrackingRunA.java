/*
 * Coroutine continuation for ConstraintTrackingWorker.a. invokeSuspend stores the resumed result,
 * marks label, and re-enters a with this continuation so the call can pick up its saved state.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingRunA extends ve.c_2 {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunA(ConstraintTrackingWorker worker, ve.c_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only bit 31, so the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.a(this.worker, null, null, null, this);
    }
}
