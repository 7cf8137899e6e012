// Stand-in for androidx.fragment's menu provider: the manager that dispatches the selection.
package fragment;

public class FragmentMenuProvider {
    public Manager manager;

    public interface Manager {
        boolean dispatchMenuSelection();
    }
}
