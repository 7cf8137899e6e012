// Stand-in for androidx.fragment's FragmentManager under its shrunk name: G = isLoggingEnabled, x = execPendingActions.
package androidx.fragment.app;

public class d_2 {
    public final FragmentManager manager;

    public d_2(FragmentManager manager) {
        this.manager = manager;
    }

    public static boolean G(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    public boolean x(boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }
}
