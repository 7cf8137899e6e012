/*
 * Dexter permission callback for BackgrounImageActivity with two modes. In mode 0, a source given
 * as the literal text "null" makes it decode a resource bitmap, write it once as a JPEG to
 * filesDir/bgs1001/dummy and reuse that file afterwards; any other source is handed to loadImage.
 * Once a file URI exists, that URI, a fresh output URI in filesDir and a width:height ratio go to
 * the ab.c_2 calls. Any other mode shows a blocking progress dialog and has Glide load imageSource
 * as a bitmap, reporting to an ImageRequestListener. Both modes show the settings dialog when a
 * permission is permanently denied.
 */
package app.collage;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.imageloader.ImageRequestListener;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import thumbnail.image.AdConfigHolder;

public final class BackgroundPermissionListener implements MultiplePermissionsListener {
    public final BackgrounImageActivity activity;
    /**
     * In mode 0 this is compared with the text "null", not checked for a null reference; in other
     * modes Glide loads it.
     */
    public final String imageSource;
    public final int mode;

    public BackgroundPermissionListener(BackgrounImageActivity backgrounImageActivity, String string, int mode) {
        this.mode = mode;
        this.activity = backgrounImageActivity;
        this.imageSource = string;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Both cases let the request go on without a rationale, so the mode does not change this
        // callback.
        switch (mode) {
            case 0:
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
                final BackgrounImageActivity backgrounImageActivity =
                        activity;
                final String string = imageSource;
                // Stays null unless the dummy file is ready, and while it is null the whole ab.c_2
                // step below is skipped.
                Uri bitmapSaveFileUri = null;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    try {
                        if (string.equals("null")) {
                            Bitmap bitmap = BitmapFactory.decodeResource(backgrounImageActivity.getResources(), 1);
                            File folder = new File(backgrounImageActivity.getFilesDir() + "/bgs1001/");
                            if (!folder.exists()) {
                                folder.mkdir();
                            }
                            File dummyFile = new File(folder, "dummy");
                            // A non-empty file from an earlier run is reused, so the bitmap is
                            // written only once; an empty file, such as one left by a failed
                            // write, is written again.
                            if (dummyFile.exists() && dummyFile.length() > 0) {
                                bitmapSaveFileUri = Uri.fromFile(dummyFile);
                            } else {
                                FileOutputStream fileOutputStream = null;
                                try {
                                    if (!folder.exists()) {
                                        folder.mkdirs();
                                    }
                                    fileOutputStream = new FileOutputStream(dummyFile);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    fileOutputStream.close();
                                    bitmapSaveFileUri = Uri.fromFile(dummyFile);
                                } catch (Exception e) {
                                    if (fileOutputStream != null) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (IOException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else {
                            // For a real source, loadImage takes over and bitmapSaveFileUri stays
                            // null, so the code below does nothing.
                            backgrounImageActivity.loadImage(string);
                        }
                        if (bitmapSaveFileUri != null) {
                            StringBuilder fileName = new StringBuilder();
                            fileName.append("SampleCropImage");
                            // The current millis make each output name unique, in the form
                            // SampleCropImage<millis>.png inside filesDir.
                            fileName.append(System.currentTimeMillis());
                            fileName.append(".png");
                            Uri fromFile = Uri.fromFile(new File(backgrounImageActivity.getFilesDir(), fileName.toString()));

                            // The activity's own ratio is used only when isStart is set and ratio
                            // is non-empty; otherwise AdConfigHolder.defaultRatio is used. A ratio
                            // such as "16:9" splits into 16 and 9, which are passed to c; a value
                            // with no colon or with non-numeric parts throws, and the outer catch
                            // prints it.
                            if (backgrounImageActivity.isStart && !backgrounImageActivity.ratio.equalsIgnoreCase("")) {

                                String[] split = backgrounImageActivity.ratio.split(":");
                                if (split != null) {
                                    int parseInt = Integer.parseInt(split[0]);
                                    int parseInt2 = Integer.parseInt(split[1]);
                                    ab.c_2 cropRequest = ab.c_2.a(bitmapSaveFileUri, fromFile);
                                    cropRequest.e(backgrounImageActivity.cropOptions);
                                    cropRequest.c(parseInt, parseInt2);
                                    cropRequest.b(backgrounImageActivity);
                                }
                            } else {
                                String[] split =
                                        AdConfigHolder.defaultRatio.split(":");
                                if (split != null) {
                                    int parseInt = Integer.parseInt(split[0]);
                                    int parseInt2 = Integer.parseInt(split[1]);
                                    ab.c_2 cropRequest = ab.c_2.a(bitmapSaveFileUri, fromFile);
                                    cropRequest.e(backgrounImageActivity.cropOptions);
                                    cropRequest.c(parseInt, parseInt2);
                                    cropRequest.b(backgrounImageActivity);
                                }
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BackgrounImageActivity.showSettingsDialog(backgrounImageActivity);
                }

                return;
            }
            default: {
                final BackgrounImageActivity backgrounImageActivity2 = activity;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // A new non-cancelable dialog replaces any earlier one on the activity;
                    // nothing in this listener dismisses it.
                    backgrounImageActivity2.progressDialog = new ProgressDialog(backgrounImageActivity2);
                    backgrounImageActivity2.progressDialog.setMessage(backgrounImageActivity2.getResources().getString(R.string.plzwait));
                    backgrounImageActivity2.progressDialog.setCancelable(false);
                    backgrounImageActivity2.progressDialog.show();
                    // The cache dir, this listener and 3 are handed to ImageRequestListener, which
                    // receives Glide's result.
                    File cacheDir = backgrounImageActivity2.getCacheDir();

                    com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(backgrounImageActivity2).asBitmap()
                            .load(imageSource).listener((com.bumptech.glide.request.RequestListener) new ImageRequestListener(this, 3, cacheDir));
                    // submit runs the load in the background and its returned target is not kept,
                    // so the result arrives only through the listener.
                    requestBuilder.submit();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BackgrounImageActivity.showSettingsDialog(backgrounImageActivity2);
                }
                return;
            }
        }
    }
}
