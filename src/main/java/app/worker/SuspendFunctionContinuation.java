/*
 * Coroutine continuation with no captured owner: invokeSuspend stores the result, sets label's top
 * bit and re-enters r3.f_2.a.
 */
package app.worker;

public final class SuspendFunctionContinuation extends ve.c_2 {
    public Object result;
    public int label;

    public SuspendFunctionContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return r3.f_2.a(null, null, this);
    }
}
