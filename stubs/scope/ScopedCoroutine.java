// Stand-in for kotlinx.coroutines' ScopeCoroutine: a continuation that records its completion.
package scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class ScopedCoroutine implements Continuation<Object> {
    public Object state;

    @Override
    public CoroutineContext getContext() {
        // Empty here, unlike the library's parent context plus itself.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        state = result;
    }

    public Object makeCompletingOnce(Object proposed) {
        state = proposed;
        return proposed;
    }
}
