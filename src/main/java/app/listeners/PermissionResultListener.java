/*
 * Receives Dexter's multi-permission result and acts on it according to a mode number. Mode 0
 * calls the activity's onPermissionsGranted. Any other mode creates an empty temporary image file
 * and starts the camera with a FileProvider URI for that file as its output. In both modes, a
 * permanently denied permission triggers ThumbnailActivity.onPermissionPermanentlyDenied, and a
 * rationale request always lets the request continue.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import java.io.File;
import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    /**
     * 0 selects the plain granted callback. Any other value, such as the 1 passed by
     * PermissionRequestListener, selects the camera capture.
     */
    public final int mode;
    public final ThumbnailActivity activity;

    public PermissionResultListener(ThumbnailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Both branches continue the request, so the system dialog proceeds without the app
        // showing its own rationale.
        switch (this.mode) {
            case 0:
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

        switch (this.mode) {
            case 0:
                ThumbnailActivity activity = this.activity;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Bitmap bitmap = ThumbnailActivity.currentBitmap;
                    activity.onPermissionsGranted();
                }
                // This check is independent of the grant check above, so it runs whether or not
                // the grant callback fired.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ThumbnailActivity.onPermissionPermanentlyDenied(activity);
                }
                return;

            default:
                ThumbnailActivity thumbnailActivity = this.activity;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // The gallery-pick flag is set here too, before the camera starts, just as
                    // GalleryPickListener does before opening the gallery.
                    thumbnailActivity.preferences.putBoolean("isGalleryPick", true);
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    try {
                        File externalCacheDir;
                        File cacheDir = thumbnailActivity.getCacheDir();
                        // The internal cache directory is preferred. The app's external DCIM files
                        // directory is used only when getCacheDir returns null.
                        if (cacheDir == null) {
                            externalCacheDir = new File(thumbnailActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "");
                        } else {
                            externalCacheDir = cacheDir;
                        }
                        // The file name is fixed, so each capture reuses the same path. Any old
                        // file is deleted and an empty one is created for the camera to fill.
                        thumbnailActivity.cameraImageFile = new File(externalCacheDir, ".temp.png");
                        if (thumbnailActivity.cameraImageFile.exists()) {
                            thumbnailActivity.cameraImageFile.delete();
                        }
                        thumbnailActivity.cameraImageFile.createNewFile();
                        // The "output" extra is MediaStore.EXTRA_OUTPUT. The authority is the
                        // package name plus the file_provider_name string, and FileProvider
                        // requires it to match a declared provider.
                        captureIntent.putExtra("output", FileProvider.getUriForFile(thumbnailActivity, "com.sk.thumbnailmaker" + thumbnailActivity.getString(com.sk.thumbnailmaker.R.string.file_provider_name), thumbnailActivity.cameraImageFile));
                        // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
                        // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the camera app can write to the
                        // URI.
                        captureIntent.addFlags(3);
                        // The captured image is reported to the activity under REQUEST_CAMERA.
                        thumbnailActivity.startActivityForResult(captureIntent, ThumbnailActivity.REQUEST_CAMERA);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ThumbnailActivity.onPermissionPermanentlyDenied(thumbnailActivity);
                    return;
                }
        }
    }
}
