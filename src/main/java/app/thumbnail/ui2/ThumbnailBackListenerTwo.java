/*
 * Click listener that passes a back-button tap to the MyThumbnailActivityTwo it holds by calling
 * that activity's onBackPressed.
 */
package app.thumbnail.ui2;

import android.view.View;

import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;

public final class ThumbnailBackListenerTwo implements View.OnClickListener {
    /**
     * Set once in the constructor; each tap acts on this activity.
     */
    public final MyThumbnailActivityTwo activity;

    public ThumbnailBackListenerTwo(MyThumbnailActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same path as the system back key.
        this.activity.onBackPressed();
    }
}
