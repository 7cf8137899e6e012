/*
 * Dialog button listener that cancels the clicked dialog.
 */
package eraser;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * Set from the constructor and read only by the switch in onClick.
     */
    public final int kind;

    public CancelDialogListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every kind, including unlisted ones, cancels the dialog the same way, so kind does not
        // change the behavior.
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                dialog.cancel();
                return;
            case 3:
                dialog.cancel();
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
