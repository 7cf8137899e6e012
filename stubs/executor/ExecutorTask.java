// Stand-in for Glide's executor thread factory: whether strict mode is on.
package executor;

public class ExecutorTask {
    public boolean isStrictMode;
}
