/*
 * Finishes the ThumbnailActivity it was built with when the view is clicked. It holds only that
 * reference and dismisses no dialog.
 */
package app.listeners;

import android.view.View;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public FinishActivityListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
