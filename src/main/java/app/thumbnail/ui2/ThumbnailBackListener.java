/*
 * Click listener that passes a back-button tap to the MyThumbnailActivity it holds by calling that
 * activity's onBackPressed.
 */
package app.thumbnail.ui2;

import android.view.View;

import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivity;

public final class ThumbnailBackListener implements View.OnClickListener {
    /**
     * Set once in the constructor; each tap acts on this activity.
     */
    public final MyThumbnailActivity activity;

    public ThumbnailBackListener(MyThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same path as the system back key.
        this.activity.onBackPressed();
    }
}
