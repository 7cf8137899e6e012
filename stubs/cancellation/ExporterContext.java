// Stand-in for a cancellation callback: onCancel.
package cancellation;

public interface ExporterContext {
    void onCancel();
}
