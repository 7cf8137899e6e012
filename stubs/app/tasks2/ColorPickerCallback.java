// Stand-in for the listener type TaskRunnable's case 0 removes.
package app.tasks2;

public interface ColorPickerCallback {
}
