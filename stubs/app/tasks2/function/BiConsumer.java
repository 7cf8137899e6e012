// Stand-in for RxJava 2's BiConsumer under its obfuscated name: takes a value or an error.
package app.tasks2.function;

public interface BiConsumer {
    void accept(Object value, Throwable error);
}
