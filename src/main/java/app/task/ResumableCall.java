/*
 * Continuation that resumes AutoSizeHelper.compute: invokeSuspend stores the result it receives,
 * sets the sign bit of state and calls compute again, passing itself with null for the other two
 * arguments.
 */
package app.task;

import app.imagepicker.AutoSizeHelper;

/** Kotlin coroutine state machine */
public final class ResumableCall extends ve.ContinuationImpl {
    public Object result;
    public attributes.Attributes context;
    public int state;
    public final AutoSizeHelper body;

    public ResumableCall(AutoSizeHelper body, ve.ContinuationImpl continuation) {
        super(continuation);
        this.body = body;
    }

    @Override public final Object invokeSuspend(Object res) {
        this.result = res;
        // The OR sets only the sign bit and keeps the low bits, so a state of 2 becomes 2 |
        // MIN_VALUE = -2147483646.
        this.state |= Integer.MIN_VALUE;
        return body.compute(null, null, this);
    }
}
