/*
 * Acts as the suspension frame that resumes PushRegistrar.stepThree, called on owner, after saving
 * the result and marking its state.
 */
package app.push;

import ve.c_2;

public final class ThirdStepContinuation extends c_2 {
    public final PushRegistrar owner;
    public Object result;
    public int state;

    public ThirdStepContinuation(PushRegistrar pushRegistrar, c_2 completion) {
        super(completion);
        this.owner = pushRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.stepThree(this);
    }
}
