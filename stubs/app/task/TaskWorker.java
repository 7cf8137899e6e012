// Stand-in for the OneSignal SDK worker whose suspend execute ResumableTask re-enters; the SDK supplies the body.
package app.task;

public abstract class TaskWorker {
    public abstract Object execute(kotlin.coroutines.Continuation continuation);
}
