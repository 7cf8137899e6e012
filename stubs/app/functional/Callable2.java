// Stand-in for androidx.core's fonts-request callable merged into ImageLoadTask kind 1.
package app.functional;

public interface Callable2 {
    Object call() throws Exception;
}
