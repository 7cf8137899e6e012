/*
 * On click, it marks the next image pick as a gallery pick, asks the activity to open the gallery
 * and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class GalleryPickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    public final Dialog dialog;

    public GalleryPickListener(ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ThumbnailActivity activity = this.activity;
        // Set before the picker opens.
        activity.preferences.putBoolean("isGalleryPick", true);
        // The request code REQUEST_GALLERY is what lets the activity recognise the picker's result
        // when it returns.
        activity.openGallery(ThumbnailActivity.REQUEST_GALLERY);
        this.dialog.dismiss();
    }
}
