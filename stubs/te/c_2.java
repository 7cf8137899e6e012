// Stand-in for Kotlin's Continuation under an obfuscated name: the served kotlin.coroutines.Continuation.
package te;

public interface c_2<T> extends kotlin.coroutines.Continuation<T> {
}
