package app.thumbnail.editor;

import android.net.Uri;
import android.view.View;

import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;

import java.util.ArrayList;

import app.thumbnail.ui.MultiTypeAdapter;

/**
 * Opens a saved image (mode 4): its Uri becomes the screen's imageUri and the interstitial step
 * runs, whose onNextAction starts the share screen.
 */
public final class UriClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public UriClickListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        MyThumbnailActivityTwo activity = (MyThumbnailActivityTwo) adapter.data;
        Uri uri = ((ArrayList<Uri>) adapter.objectList).get(position);
        activity.setImageUri(uri);
        activity.interAds.showAd();
    }
}
