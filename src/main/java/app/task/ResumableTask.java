/*
 * Resumes TaskWorker the same way: invokeSuspend stores the result, sets the sign bit of state and
 * calls execute with this object.
 */
package app.task;

/** Kotlin coroutine state machine */
public final class ResumableTask extends ve.ContinuationImpl {
    public final TaskWorker owner;
    public Object result;
    public int state;

    public ResumableTask(TaskWorker owner, ve.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
