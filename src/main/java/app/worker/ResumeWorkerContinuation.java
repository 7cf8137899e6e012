/*
 * Coroutine continuation bound to owner. invokeSuspend stores the resumed result, sets label's top
 * bit and re-enters owner's d method with itself.
 */
package app.worker;

import d1.u_2;

public final class ResumeWorkerContinuation extends ve.c_2 {
    public Object result;
    public int label;
    public final u_2 owner;

    public ResumeWorkerContinuation(u_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
