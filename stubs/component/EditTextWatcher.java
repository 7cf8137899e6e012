// Stand-in for the back-press dispatch whose action TaskDispatcher case 5 runs.
package component;

public abstract class EditTextWatcher {
    public abstract void run();

    public static void performAction(EditTextWatcher watcher) {
        watcher.run();
    }
}
