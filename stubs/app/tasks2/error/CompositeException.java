// Stand-in for RxJava 2's CompositeException under its obfuscated name (the served one is
// final): the first error with the second one suppressed in it.
package app.tasks2.error;

public final class CompositeException extends RuntimeException {
    public CompositeException(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
