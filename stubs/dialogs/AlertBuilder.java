// Stand-in for appcompat's AlertDialog.Builder under a renamed name, whose params (AlertParams)
// callers fill in directly; show() applies them.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.AlertParams;

public class AlertBuilder extends AlertDialog.Builder {
    public final Object params = new AlertParams();

    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        return super.create();
    }
}
