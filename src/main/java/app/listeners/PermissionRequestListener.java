/*
 * On click, it asks Dexter for the permissions needed to take a photo and then closes the dialog.
 * When the check finishes, the mode-1 PermissionResultListener launches the camera capture.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class PermissionRequestListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    public final Dialog dialog;

    public PermissionRequestListener(ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = ThumbnailActivity.currentBitmap;
        boolean permissionsReady;
        // Above API level 32 only CAMERA is requested. On level 32 and below, storage read and
        // write permissions are requested as well.
        if (Build.VERSION.SDK_INT > 32) {
            permissionsReady = false;
        } else {
            permissionsReady = true;
        }
        String[] permissions = permissionsReady
                ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}
                : new String[]{"android.permission.CAMERA"};
        ThumbnailActivity activity = this.activity;
        // onSameThread makes Dexter deliver its callbacks on the calling thread. Mode 1 selects
        // the camera-capture branch of PermissionResultListener.
        Dexter.withContext(activity).withPermissions(permissions).withListener(new PermissionResultListener(activity, 1)).withErrorListener(new PermissionCallback(activity, 6)).onSameThread().check();
        // The dialog is dismissed right after check() is called, without waiting for the
        // permission result.
        this.dialog.dismiss();
    }
}
