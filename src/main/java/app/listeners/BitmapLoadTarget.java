/*
 * Glide target that passes a loaded bitmap to the activity's applyBackground. The name given at
 * construction is the path argument, and the state is always "created". A cleared load is ignored.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class BitmapLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final ThumbnailActivity activity;
    public final String path;

    /**
     * The name argument is stored as path and becomes the first argument of applyBackground.
     */
    public BitmapLoadTarget(ThumbnailActivity activity, String name) {
        super();
        this.activity = activity;
        this.path = name;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        Bitmap bitmapShare = ThumbnailActivity.shareBitmap;
        this.activity.applyBackground(this.path, bitmap, "created");
    }
}
