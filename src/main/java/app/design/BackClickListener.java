/*
 * Sends a click on its view to the activity's onBackPressed, so the view behaves like the system
 * back action.
 */
package app.design;

import android.view.View;

import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MyDesignActivity activity;

    public BackClickListener(MyDesignActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
