/*
 * On click, it finishes the given ThumbnailActivity and then dismisses the given dialog, in that
 * order.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class FinishAndDismissListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    public final Dialog dialog;

    public FinishAndDismissListener(ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The activity is finished first, and the dialog is dismissed only after finish() has been
        // requested.
        this.activity.finish();
        this.dialog.dismiss();
    }
}
