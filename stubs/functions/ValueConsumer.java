// Stand-in for RxJava 2's Consumer under an obfuscated name.
package functions;

public interface ValueConsumer {
    void accept(Object value);
}
