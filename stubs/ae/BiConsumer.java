// Stand-in for RxJava 2's BiConsumer under another obfuscated name.
package ae;

public interface BiConsumer extends app.tasks2.function.BiConsumer {
}
