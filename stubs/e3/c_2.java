// Stand-in for appcompat's AlertDialog.Builder under its shrunk name: w = the params (j.c_2),
// k = setPositiveButton, j = setNegativeButton, l = show.
package e3;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class c_2 extends AlertDialog.Builder {
    public final Object w = new j.c_2();

    public c_2(Context context) {
        super(context);
    }

    public c_2 k(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public c_2 j(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog l() {
        j.c_2 params = (j.c_2) w;
        if (params.e != null) {
            setTitle(params.e);
        }
        if (params.g != null) {
            setMessage(params.g);
        }
        return show();
    }
}
