/*
 * Forwards a click on the back button to the activity's onBackPressed, so the button and the back
 * key go through one handler.
 */
package stickerlist;

import android.view.View;

import com.sk.thumbnailmaker.activity.stickeractivity.StickerActivity;

/**
 * The sticker screen's back button.
 */
public final class BackClickListener implements View.OnClickListener {
    public final StickerActivity activity;

    public BackClickListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
