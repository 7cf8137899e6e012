// Stand-in for Kotlin's ContinuationImpl under a renamed name: the same resumable frame as ve.c_2.
package ve;

public abstract class ContinuationImpl extends c_2 {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
