/*
 * Acts as the suspension frame for PushRegistrar.stepOne. When resumed, it stores the incoming
 * result, marks its state and calls stepOne again with itself, so that stepOne can continue from
 * the saved point.
 */
package app.push;

import ve.c_2;

public final class FirstStepContinuation extends c_2 {
    public final PushRegistrar owner;
    public Object result;
    public int state;

    public FirstStepContinuation(PushRegistrar pushRegistrar, c_2 completion) {
        super(completion);
        this.owner = pushRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.state |= Integer.MIN_VALUE;
        return PushRegistrar.stepOne(this.owner, this);
    }
}
