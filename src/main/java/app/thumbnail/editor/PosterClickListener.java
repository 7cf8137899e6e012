package app.thumbnail.editor;

import android.view.View;

import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivity;

import java.io.File;

import app.thumbnail.ui.MultiTypeAdapter;

/**
 * Opens a saved image (mode 3): its path becomes the screen's imageUri and the interstitial step
 * runs, whose onNextAction starts the share screen.
 */
public final class PosterClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public PosterClickListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MyThumbnailActivity activity = (MyThumbnailActivity) adapter.objectList;
        File file = ((File[]) adapter.data)[position];
        activity.setImageUri(file.getAbsolutePath());
        activity.interAds.showAd();
    }
}
