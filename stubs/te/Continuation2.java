// Stand-in for Kotlin's Continuation under another obfuscated name: the served kotlin.coroutines.Continuation.
package te;

public interface Continuation2<T> extends kotlin.coroutines.Continuation<T> {
}
