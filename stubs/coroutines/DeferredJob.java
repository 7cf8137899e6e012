// Stand-in for kotlinx.coroutines' Deferred as the futures bridge uses it: invokeOnCompletion and getCompleted.
package coroutines;

public interface DeferredJob {
    Object invokeOnCompletion(boolean onCancelling, CompletionHandlerWrapper handler);

    Object getCompleted();
}
