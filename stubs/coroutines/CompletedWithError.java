// Stand-in for kotlinx.coroutines' CompletedExceptionally: the failure a coroutine completed with.
package coroutines;

public class CompletedWithError {
    public final Throwable cause;
    public final boolean handled;

    public CompletedWithError(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
