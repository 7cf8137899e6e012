// Stand-in for kotlinx.coroutines' CancellableContinuation as Retrofit's await resumes it.
package of;

public interface h_2 {
    void resumeWith(Object result);
}
