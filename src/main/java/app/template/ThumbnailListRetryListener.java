/*
 * Retry handler for the list-loading Snackbar. If no API key has been saved, the empty stored
 * string leads it to request a key first. Otherwise it reloads the template list with the saved
 * key and the activity's ratio.
 */
package app.template;

import android.view.View;

import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;

public final class ThumbnailListRetryListener implements View.OnClickListener {
    public final ThumbCatListObserver observer;

    public ThumbnailListRetryListener(ThumbCatListObserver thumbCatListObserver) {
        this.observer = thumbCatListObserver;
    }

    @Override
    public void onClick(View view) {
        ThumbCatListObserver thumbCatListObserver = this.observer;
        if (thumbCatListObserver.activity.prefsHelper.prefs.getString("API_KEY", "").isEmpty()) {
            thumbCatListObserver.activity.viewModel.fetchApiKey();
            return;
        }
        ThumbCatActivity thumbCatActivity = thumbCatListObserver.activity;
        thumbCatActivity.viewModel.loadThumbnailList(thumbCatActivity.prefsHelper.prefs.getString("API_KEY", ""), thumbCatListObserver.activity.ratio);
    }
}
