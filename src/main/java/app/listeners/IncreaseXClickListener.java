/*
 * Click listener that calls the activity's static moveSticker with the "incrX" command. The
 * clicked view itself is not used.
 */
package app.listeners;

import android.view.View;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class IncreaseXClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public IncreaseXClickListener(ThumbnailActivity thumbnailActivity) {
        activity = thumbnailActivity;
    }

    @Override
    public void onClick(View view) {
        ThumbnailActivity.moveSticker(activity, "incrX");
    }
}
