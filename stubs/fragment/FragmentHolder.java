// Stand-in for androidx.fragment's DialogFragment as its view-lifecycle observer reads it.
package fragment;

import android.app.Dialog;
import android.view.View;

public abstract class FragmentHolder {
    public boolean showsDialog;
    public Dialog dialog;

    public abstract View requireView();
}
