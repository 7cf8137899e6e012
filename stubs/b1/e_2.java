// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served): a binding
// that holds its layout's root view.
package b1;

import android.view.View;

public abstract class e_2 {
    public final View root;

    public e_2(View root) {
        this.root = root;
    }

    /**
     * mapBindings: fills views with the root (slot 0 when it carries a "layout/..." tag), every
     * view tagged "binding_N" (slot N) and every view whose id is in ids (the slot given there).
     */
    public static void U(View root, Object[] views, android.util.SparseIntArray ids, boolean isRoot) {
        Object tag = root.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            views[0] = root;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            views[Integer.parseInt(((String) tag).substring("binding_".length()))] = root;
        } else if (ids != null && root.getId() != View.NO_ID) {
            int slot = ids.get(root.getId(), -1);
            if (slot >= 0) {
                views[slot] = root;
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                U(group.getChildAt(i), views, ids, false);
            }
        }
    }
}
