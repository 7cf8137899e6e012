/*
 * Coroutine continuation for ConstraintTrackingWorker.b. It keeps savedValue across a suspension,
 * and invokeSuspend stores the resumed result, marks label and re-enters b with itself.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import g3.w_2;

public final class ConstraintTrackingRunB extends ve.c_2 {
    public w_2 savedValue;
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunB(ConstraintTrackingWorker worker, ve.c_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.b(this.worker, this);
    }
}
