/*
 * Each click swaps which of the activity's two panels is visible, tracked by toggleState. State 0
 * shows the second panel and sets 1, and state 1 shows the first panel and sets 0. Any other value
 * makes the click do nothing.
 */
package app.listeners;

import android.view.View;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class ToggleViewClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public ToggleViewClickListener(ThumbnailActivity thumbnailActivity) {
        activity = thumbnailActivity;
    }

    @Override
    public void onClick(View view) {
        ThumbnailActivity activity = this.activity;
        int i = activity.toggleState;
        if (i == 0) {
            activity.toggleState = 1;
            activity.secondPanel.setVisibility(View.VISIBLE);
            // Only one panel is shown at a time.
            activity.firstPanel.setVisibility(View.GONE);
        } else if (i == 1) {
            activity.toggleState = 0;
            activity.firstPanel.setVisibility(View.VISIBLE);
            activity.secondPanel.setVisibility(View.GONE);
        }
    }
}
