// Stand-in for androidx.fragment's DialogFragment: the dismiss listener and dialog its dismiss runnable uses.
package picker;

import android.content.DialogInterface;

public class ColorPicker {
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface dialog;
}
