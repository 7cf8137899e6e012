// Stand-in for RxJava 2's BiConsumer under another obfuscated name: onResult = accept(value, error).
package functions;

public interface ResultConsumer extends app.tasks2.function.BiConsumer {
    void onResult(Object value, Throwable error);

    @Override
    default void accept(Object value, Throwable error) {
        onResult(value, error);
    }
}
