/*
 * Loads one sticker on a background thread. It looks up a drawable resource by the name given as
 * the first argument, decodes it and saves it to the sticker item's path through
 * AdConfigHolder.saveBitmap. Back on the main thread it counts the finished load in the activity's
 * shared loadedStickerCount. On success it adds a ColorBorderView built from the item to the
 * editor layout. The task that brings the count up to stickerList's size sets stickersLoaded and
 * dismisses the progress dialog.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import app.imagepicker.ColorBorderView;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import thumbnail.image.AdConfigHolder;
import thumbnail.image.ImageConstants;
import thumbnail.image.StickerItem;

public final class StickerLoadTask extends AsyncTask<String, Void, Boolean> {
    /**
     * This field is filled in doInBackground from the sticker item's path, and the bitmap is saved
     * to that location.
     */
    public String stickerPath;
    public final StickerItem stickerItem;
    public final ThumbnailActivity activity;

    public StickerLoadTask(ThumbnailActivity activity, StickerItem info) {
        this.activity = activity;
        this.stickerItem = info;
    }

    @Override
    public final Boolean doInBackground(String[] strArr) {
        ThumbnailActivity activity = this.activity;
        String assetName = strArr[0];
        this.stickerPath = this.stickerItem.stickerPath;
        try {
            // getIdentifier returns 0 when no drawable has this name. That case, like a failed
            // decode or any exception, ends in FALSE.
            int resId = activity.getResources().getIdentifier(assetName, "drawable", activity.getPackageName());
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            if (bitmap != null) {
                return AdConfigHolder.saveBitmap(activity, bitmap, this.stickerPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        ThumbnailActivity activity = this.activity;
        // Every task is counted, whether it succeeded or failed, so the progress dialog still
        // closes when some stickers fail to load.
        activity.loadedStickerCount++;
        // The count must equal the list size exactly. Tasks beyond the list size would never set
        // the flag here.
        if (activity.stickerList.size() == activity.loadedStickerCount) {
            activity.stickersLoaded = true;
        }
        if (success) {
            ColorBorderView view = new ColorBorderView(activity);
            ThumbnailActivity.editorLayout.addView(view);
            // The view is sized to the activity's canvas dimensions, and its parent size is taken
            // from the background view's current width and height.
            view.setCanvasSize(activity.canvasWidth, activity.canvasHeight);
            float imageWidth = activity.backgroundView.getWidth();
            float imageHeight = activity.backgroundView.getHeight();
            view.parentWidth = imageWidth;
            view.parentHeight = imageHeight;
            view.setComponentInfo(this.stickerItem);
            int lastViewId = ImageConstants.lastViewId;
            view.setId(View.generateViewId());
            view.refreshLayout();
            view.touchCallback = activity;
            // Loaded stickers start with their border hidden, so none of them appears selected.
            view.setBorderVisibility(false);
        }
        // Once the flag is set, this task and any later ones call dismiss on the progress dialog.
        if (activity.stickersLoaded) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
