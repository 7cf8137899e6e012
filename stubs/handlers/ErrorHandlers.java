// Stand-in for kotlinx.coroutines' EmptyCoroutineContext as the error report's context.
package handlers;

public final class ErrorHandlers {
    public static final Object DEFAULT = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private ErrorHandlers() {
    }
}
