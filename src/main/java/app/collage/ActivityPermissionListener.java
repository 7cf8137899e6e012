/*
 * Handles the result of a Dexter multi-permission request for one of four activities, chosen by
 * the mode given at construction: 0 for BackgrounImageActivity, 1 for MyDesignActivity, 2 for
 * MyThumbnailActivity and any other value for MyThumbnailActivityTwo. The stored BaseActivity is
 * cast to that type, so mode and activity must match or a ClassCastException is thrown. When all
 * permissions are granted, mode 0 starts the camera writing into a temp file, and the other modes
 * show progress and call load on the activity's viewModel. When any permission is permanently
 * denied, each mode shows a dialog that points to the app settings.
 */
package app.collage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;
import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivity;
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;

import eraser.CancelDialogListener;
import eraser.DialogButtonListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class ActivityPermissionListener implements MultiplePermissionsListener {
    /**
     * The activity is cast to the type that mode selects, so it must be an instance of that class.
     */
    public final BaseActivity activity;
    /**
     * 0, 1 and 2 pick their own branch, and every other value falls to the MyThumbnailActivityTwo
     * branch.
     */
    public final int mode;

    public ActivityPermissionListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Every mode does the same thing here: the request goes on with no rationale shown, so the
        // mode does not change this callback.
        switch (mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            case 2:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (mode) {
            case 0: {
                BackgrounImageActivity backgrounImageActivity = (BackgrounImageActivity) activity;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // The isGalleryPick flag is stored before the camera is started, whether or
                    // not the file setup below succeeds.
                    backgrounImageActivity.preferences.putBoolean("isGalleryPick", true);
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Concatenating with "" turns the File from getExternalFilesDir into a path
                    // string, so the shot goes to that DCIM folder under the name Image_Tmp.jpg.
                    File dcimFolder = new File(backgrounImageActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "");
                    backgrounImageActivity.cameraFile = new File(dcimFolder, "Image_Tmp.jpg");
                    // A file left by an earlier shot is deleted and then created again empty, so
                    // each capture reuses the same name and starts from an empty file.
                    if (backgrounImageActivity.cameraFile.exists()) {
                        backgrounImageActivity.cameraFile.delete();
                    }
                    try {
                        backgrounImageActivity.cameraFile.createNewFile();
                        // The camera app receives a content URI from FileProvider, not a raw path;
                        // the authority is the package name followed by the file_provider_name
                        // string, and it must match the provider the app declares.
                        intent.putExtra("output", FileProvider.getUriForFile(backgrounImageActivity, "com.sk.thumbnailmaker" + backgrounImageActivity.getString(R.string.file_provider_name), backgrounImageActivity.cameraFile));
                        // The captured photo comes back through the activity's onActivityResult
                        // under request code 9062, and the image itself is in cameraFile.
                        backgrounImageActivity.startActivityForResult(intent, 9062);
                        backgrounImageActivity.cameraFile.getAbsolutePath();
                        backgrounImageActivity.getClass();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This check runs after the granted branch; the report's permanently-denied flag
                // decides whether the settings dialog appears.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BackgrounImageActivity.showSettingsDialog(backgrounImageActivity);
                }
                return;
            }
            case 1: {
                MyDesignActivity myDesignActivity = (MyDesignActivity) activity;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // The progress bar is made visible before load is called, and nothing in this
                    // listener hides it again.
                    myDesignActivity.progressBar.setVisibility(View.VISIBLE);
                    myDesignActivity.viewModel.load();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(myDesignActivity);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs Photos permission to use this feature. You can allowed them in app settings.");
                    builder.setPositiveButton("GOTO SETTINGS", new DialogButtonListener(2, myDesignActivity));
                    builder.setNegativeButton("Cancel", new CancelDialogListener(2));
                    builder.show();
                    return;
                }
                return;
            }
            case 2: {
                MyThumbnailActivity myThumbnailActivity = (MyThumbnailActivity) activity;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // Each grant builds a new ProgressDialog and stores it on the activity,
                    // replacing any earlier one; setCancelable(false) stops the back key from
                    // dismissing it.
                    myThumbnailActivity.progressDialog = new ProgressDialog(myThumbnailActivity);
                    myThumbnailActivity.progressDialog.setMessage(myThumbnailActivity.getResources().getString(R.string.plzwait));
                    myThumbnailActivity.progressDialog.setCancelable(false);
                    myThumbnailActivity.progressDialog.show();
                    myThumbnailActivity.viewModel.load();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(myThumbnailActivity);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs Photos permission to use this feature. You can allowed them in app settings.");
                    builder.setPositiveButton("GOTO SETTINGS", new DialogButtonListener(4, myThumbnailActivity));
                    builder.setNegativeButton("Cancel", new CancelDialogListener(5));
                    builder.show();
                    return;
                }
                return;
            }
            default: {
                // Any mode other than 0, 1 or 2 lands here, so the activity must be a
                // MyThumbnailActivityTwo.
                MyThumbnailActivityTwo myThumbnailActivityTwo = (MyThumbnailActivityTwo) activity;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    myThumbnailActivityTwo.progressDialog = new ProgressDialog(myThumbnailActivityTwo);
                    myThumbnailActivityTwo.progressDialog.setMessage(myThumbnailActivityTwo.getResources().getString(R.string.plzwait));
                    myThumbnailActivityTwo.progressDialog.setCancelable(false);
                    myThumbnailActivityTwo.progressDialog.show();
                    myThumbnailActivityTwo.viewModel.load();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(myThumbnailActivityTwo);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs Photos permission to use this feature. You can allowed them in app settings.");
                    builder.setPositiveButton("GOTO SETTINGS", new DialogButtonListener(5, myThumbnailActivityTwo));
                    builder.setNegativeButton("Cancel", new CancelDialogListener(6));
                    builder.show();
                    return;
                }
                return;
            }
        }
    }
}
