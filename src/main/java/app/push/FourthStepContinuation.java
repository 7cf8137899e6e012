/*
 * Acts as the suspension frame for PushProcessor.process. On resume it passes null for all six
 * ordinary arguments, so the resumed call's inputs can only come from this object, whose response,
 * request and key fields can carry them.
 */
package app.push;

import ve.c_2;

public final class FourthStepContinuation extends c_2 {
    public final PushProcessor owner;
    public Object result;
    public int state;
    public ib.a_2 response;
    public ob.i_2 request;
    public String key;

    public FourthStepContinuation(PushProcessor pushProcessor, c_2 completion) {
        super(completion);
        this.owner = pushProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, null, null, this);
    }
}
