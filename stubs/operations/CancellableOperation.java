// Stand-in for an operation that can be cancelled.
package operations;

public interface CancellableOperation {
    void cancel();
}
