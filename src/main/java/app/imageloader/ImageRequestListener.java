/*
 * Handles the end of Glide requests. Method c gets the failure and method d gets the loaded
 * resource, and kind decides what target and argument are. For kinds 0 and 1 the target is an
 * ImageLoader and the argument its URL: both outcomes clear the URL's progress entries and show
 * the image. Kind 2 targets a BackgrounImageActivity, and any other kind targets a
 * BackgroundPermissionListener and reaches its activity. For those kinds the argument is a
 * directory. On success the progress dialog closes, the bitmap is saved there as a PNG, and that
 * file is handed on with a fresh destination and a W:H ratio.
 */
package app.imageloader;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;

import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.collage.BackgroundPermissionListener;
import thumbnail.image.AdConfigHolder;

public final class ImageRequestListener implements x4.f_2 {
    /**
     * Holds the URL string for kinds 0 and 1, and a directory File for every other kind.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    public ImageRequestListener(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Runs on failure. It only undoes UI state, and nothing is retried.
     */
    @Override
    public final void c(GlideException glideException) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            // Dropping the URL's registry entries stops ProgressSource from posting more for it.
            // The views change only when both of them exist.
            case 0:
            case 1:
                ProgressRegistry.clearProgress((String) argument);
                ImageLoader holder = (ImageLoader) target;
                ImageView imageView = holder.imageView;
                View progressBar = holder.progressBar;
                if (progressBar != null && imageView != null) {
                    // The bar hides and the image shows.
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                // Any exception thrown while dismissing is printed and goes no further.
                try {
                    Dialog dialog = ((BackgrounImageActivity) target).progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any other kind reaches the dialog through the permission listener's activity.
            default:
                try {
                    Dialog dialog2 = ((BackgroundPermissionListener) target).activity.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Runs with the loaded resource: a Drawable for kinds 0 and 1, a Bitmap otherwise. Kinds 0 and
     * 1 return false, so Glide still sets the drawable on the view. Every other kind returns true
     * on every path, including failures, so Glide leaves its target alone.
     */
    @Override
    public final boolean d(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
            case 1:
                Drawable drawable = (Drawable) obj;
                ProgressRegistry.clearProgress((String) argument);
                ImageLoader holder = (ImageLoader) target;
                ImageView imageView = holder.imageView;
                View progressBar = holder.progressBar;
                // If either view is missing, the visibility change is skipped, but the method
                // still returns false.
                if (progressBar == null || imageView == null) {
                    return false;
                }
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                return false;
            // For kind 2 the dialog is dismissed first, then the bitmap is saved, then the file is
            // handed to ab.c_2.
            case 2:
                Bitmap bitmap = (Bitmap) obj;
                BackgrounImageActivity activity = (BackgrounImageActivity) target;
                try {
                    activity.progressDialog.dismiss();
                    try {
                        // The file name is fixed, so each save replaces the previous one in that
                        // directory.
                        File file = new File((File) argument, "localFileName.png");
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // PNG is lossless, so the quality value 100 does not change the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                        try {
                            Uri fromFile = Uri.fromFile(file);
                            // The destination is in the app's files directory, and its name
                            // carries the current milliseconds so repeated runs get distinct
                            // files.
                            Uri fromFile2 = Uri.fromFile(new File(activity.getFilesDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                            // The activity's ratio is used only when isStart is set and the ratio
                            // is non-empty; otherwise AdConfigHolder.defaultRatio is used. Either
                            // is split on the colon, so "16:9" gives 16 and 9.
                            if (activity.isStart && !activity.ratio.equalsIgnoreCase("")) {
                                String[] split = activity.ratio.split(":");
                                if (split != null) {
                                    // A part that is not an integer throws NumberFormatException,
                                    // and a ratio with no colon throws
                                    // ArrayIndexOutOfBoundsException. Both skip the handoff and
                                    // end in the outer catch.
                                    int parseInt = Integer.parseInt(split[0]);
                                    int parseInt2 = Integer.parseInt(split[1]);
                                    // The calls run in this order: a with the saved file's Uri and
                                    // the destination Uri, e with the activity's cropOptions, c
                                    // with the two ratio numbers, then b with the activity.
                                    ab.c_2 crop = ab.c_2.a(fromFile, fromFile2);
                                    crop.e(activity.cropOptions);
                                    crop.c(parseInt, parseInt2);
                                    crop.b(activity);
                                }
                            } else {
                                String[] split2 = AdConfigHolder.defaultRatio.split(":");
                                if (split2 != null) {
                                    int parseInt3 = Integer.parseInt(split2[0]);
                                    int parseInt4 = Integer.parseInt(split2[1]);
                                    ab.c_2 crop = ab.c_2.a(fromFile, fromFile2);
                                    crop.e(activity.cropOptions);
                                    crop.c(parseInt3, parseInt4);
                                    crop.b(activity);
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Anything that fails above lands here and is only printed, including a null
                    // dialog at the first step. The method still returns true.
                    e.printStackTrace();
                }
                return true;
            // Same steps as kind 2, except that the activity comes from the permission listener's
            // activity field.
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                BackgroundPermissionListener permission = (BackgroundPermissionListener) target;
                try {
                    BackgrounImageActivity activity2 = permission.activity;
                    activity2.progressDialog.dismiss();
                    try {
                        File file2 = new File((File) argument, "localFileName.png");
                        FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                        try {
                            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                            fileOutputStream2.flush();
                        } finally {
                            fileOutputStream2.close();
                        }
                        try {
                            Uri fromFile3 = Uri.fromFile(file2);
                            Uri fromFile4 = Uri.fromFile(new File(activity2.getFilesDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                            if (activity2.isStart && !activity2.ratio.equalsIgnoreCase("")) {
                                String[] split3 = activity2.ratio.split(":");
                                if (split3 != null) {
                                    int parseInt5 = Integer.parseInt(split3[0]);
                                    int parseInt6 = Integer.parseInt(split3[1]);
                                    ab.c_2 crop = ab.c_2.a(fromFile3, fromFile4);
                                    crop.e(activity2.cropOptions);
                                    crop.c(parseInt5, parseInt6);
                                    crop.b(activity2);
                                }
                            } else {
                                String[] split4 = AdConfigHolder.defaultRatio.split(":");
                                if (split4 != null) {
                                    int parseInt7 = Integer.parseInt(split4[0]);
                                    int parseInt8 = Integer.parseInt(split4[1]);
                                    ab.c_2 crop = ab.c_2.a(fromFile3, fromFile4);
                                    crop.e(activity2.cropOptions);
                                    crop.c(parseInt7, parseInt8);
                                    crop.b(activity2);
                                }
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }
    }
}
