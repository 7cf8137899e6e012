package app.thumbnail.ui2;

import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;

import java.util.ArrayList;

import app.thumbnail.ui.MultiTypeAdapter;

/**
 * Shows the loaded MediaStore Uris in the grid (MultiTypeAdapter mode 4), or the no-image text
 * when there is none, and closes the wait dialog. It is also the permission request's error
 * listener.
 */
public final class ThumbnailLoadCallbackTwo implements Observer<Object>, PermissionRequestErrorListener {
    public final MyThumbnailActivityTwo activity;

    public ThumbnailLoadCallbackTwo(MyThumbnailActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        ArrayList<Uri> uris = (ArrayList<Uri>) value;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(4);
        adapter.objectList = uris;
        adapter.data = activity;
        activity.adapter = adapter;
        activity.gridView.setAdapter(adapter);
        ThumbnailLoadCallback.showEmpty(activity.textLayout, uris.isEmpty());
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
