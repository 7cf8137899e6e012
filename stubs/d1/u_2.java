// Stand-in for a WorkManager class whose suspend function d resumes a worker (work-runtime is not in
// the build); with no worker there is nothing to resume.
package d1;

public class u_2 {

    public Object d(Object worker, kotlin.coroutines.Continuation continuation) {
        return null;
    }
}
