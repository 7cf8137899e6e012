/*
 * Click handler that forwards any tap to the held ThumbCatActivity's onBackPressed, giving a view
 * the same effect as the back key.
 */
package app.template;

import android.view.View;

import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;

public final class ThumbCatBackListener implements View.OnClickListener {
    public final ThumbCatActivity activity;

    public ThumbCatBackListener(ThumbCatActivity thumbCatActivity) {
        this.activity = thumbCatActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
