/*
 * Builds alert dialogs whose title and item list come from params, read when create() runs rather
 * than through the builder's setters.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.ui.DialogParams;

/** AlertDialog.Builder whose title and items are filled in through params. */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return super.setNegativeButton(text, listener);
    }

    @Override
    public AlertDialog create() {
        // Applied just before super.create(), so params changed after construction still count; a
        // null field leaves the builder's own value in place.
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.items != null) {
            setItems(params.items, params.itemClickListener);
        }
        return super.create();
    }
}
