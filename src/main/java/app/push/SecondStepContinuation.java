/*
 * Acts as the suspension frame for PushRegistrar.stepTwo. On resume it stores the result, marks
 * its state and calls stepTwo again with owner2 and itself. The mutable owner field is not set
 * here, so any value it holds comes from elsewhere.
 */
package app.push;

import ve.c_2;

public final class SecondStepContinuation extends c_2 {
    public PushRegistrar owner;
    public final PushRegistrar owner2;
    public Object result;
    public int state;

    public SecondStepContinuation(PushRegistrar pushRegistrar, c_2 completion) {
        super(completion);
        this.owner2 = pushRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.state |= Integer.MIN_VALUE;
        return PushRegistrar.stepTwo(this.owner2, this);
    }
}
