/*
 * Forwards every click to ThumbnailActivity.moveSelection with the command "decY" for the activity
 * given at construction, ignoring the clicked view.
 */
package app.listeners;

import android.view.View;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class DecYClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public DecYClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ThumbnailActivity.moveSelection(this.activity, "decY");
    }
}
