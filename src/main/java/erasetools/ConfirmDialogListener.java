package erasetools;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The "yes" button of a leave-the-screen confirmation: it closes the dialog and finishes the
 * activity without a result. kind 0 is StickerRemoveActivity's back confirmation.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) target).finish();
    }
}
