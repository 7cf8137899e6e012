/*
 * Takes a bitmap delivered by a Glide request and passes it to the activity's applyBackground. The
 * label is always "Background", and the state string is the one given at construction. Clearing
 * the load does nothing.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class BackgroundTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final ThumbnailActivity activity;
    public final String state;

    /**
     * The state string is passed unchanged as the third argument of applyBackground.
     */
    public BackgroundTarget(ThumbnailActivity thumbnailActivity, String str) {
        activity = thumbnailActivity;
        state = str;
    }

    @Override
    public final void onResourceReady(Bitmap obj, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        Bitmap bitmapShare = ThumbnailActivity.shareBitmap;
        activity.applyBackground("Background", bitmap, state);
    }

    @Override
    public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
    }
}
