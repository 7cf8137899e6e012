// Stand-in for kotlinx.coroutines' handleCoroutineException: hands the error to the thread's handler.
package dispatch;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, Object context) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
