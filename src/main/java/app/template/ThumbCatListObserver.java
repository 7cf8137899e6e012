/*
 * LiveData observer for ThumbCatActivity whose kind chooses the handling. Kind 0 appends a fetched
 * ThumbnailWithList's data to the activity's thumbnailList and refreshes the templates. Kind 1
 * starts the emitted Intent. Any other kind shows a network-error Snackbar whose Retry goes
 * through ThumbnailListRetryListener.
 */
package app.template;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.model.ThumbnailWithList;

public final class ThumbCatListObserver implements Observer {
    public final ThumbCatActivity activity;
    // Selects which result type this observer handles
    public final int kind;

    public ThumbCatListObserver(ThumbCatActivity thumbCatActivity, int i) {
        this.kind = i;
        this.activity = thumbCatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ThumbnailWithList thumbnailWithList = (ThumbnailWithList) obj;
                ThumbCatActivity thumbCatActivity = this.activity;
                try {
                    thumbCatActivity.thumbnailList.addAll(thumbnailWithList.getData());
                    thumbCatActivity.refreshTemplates();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                this.activity.startActivity((Intent) obj);
                return;
            default:
                // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays up until Retry is tapped or
                // it is dismissed some other way.
                Snackbar h = Snackbar.make(this.activity.rootView, "Network error please try again...", -2);
                h.setAction("Retry", new ThumbnailListRetryListener(this));
                h.show();
                return;
        }
    }
}
