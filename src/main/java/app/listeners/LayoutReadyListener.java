/*
 * One-shot global layout listener. On the first layout pass it unregisters itself from the view's
 * tree observer, then passes the view and callback to the activity's onLayoutReady.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ThumbnailActivity activity;
    public final View view;
    public final ThumbnailCallback callback;

    public LayoutReadyListener(ThumbnailActivity thumbnailActivity, View view, ThumbnailCallback callback2) {
        activity = thumbnailActivity;
        this.view = view;
        callback = callback2;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        
        // Removing itself before the call keeps later layout passes from calling onLayoutReady
        // again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        activity.onLayoutReady(view, callback);
    }
}
