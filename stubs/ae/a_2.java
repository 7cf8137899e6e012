// Stand-in for RxJava 2's BiConsumer under an obfuscated name: h = accept(value, error).
package ae;

public interface a_2 extends app.tasks2.function.BiConsumer {
    void h(Object value, Throwable error);

    @Override
    default void accept(Object value, Throwable error) {
        h(value, error);
    }
}
