// Stand-in for Kotlin's ContinuationImpl (a suspend function's resumable frame) under an
// obfuscated name: resuming runs invokeSuspend and passes a finished result on to the completion.
package ve;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class c_2 implements kotlin.coroutines.Continuation<Object> {
    public final kotlin.coroutines.Continuation completion;

    public c_2(kotlin.coroutines.Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
