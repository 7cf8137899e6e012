/*
 * Dialog button handler that closes whichever dialog sent the click, whatever button was pressed;
 * ThumbnailTask uses it as the memory-error alert's OK button.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bitmap bitmap = ThumbnailActivity.backgroundBitmap;
        dialog.dismiss();
    }
}
