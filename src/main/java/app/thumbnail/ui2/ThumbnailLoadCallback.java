package app.thumbnail.ui2;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivity;

import java.io.File;

import app.thumbnail.ui.MultiTypeAdapter;

/**
 * Shows the loaded File[] in the grid (MultiTypeAdapter mode 3), or the no-image text when there
 * is none, and closes the wait dialog. It is also the permission request's error listener.
 */
public final class ThumbnailLoadCallback implements Observer<Object>, PermissionRequestErrorListener {
    public final MyThumbnailActivity activity;

    public ThumbnailLoadCallback(MyThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        File[] files = (File[]) value;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(3);
        adapter.objectList = activity;
        adapter.data = files;
        activity.adapter = adapter;
        activity.gridView.setAdapter(adapter);
        showEmpty(activity.textLayout, files.length == 0);
    }

    /** The no-image text shows while the list is empty. */
    public static void showEmpty(View textLayout, boolean empty) {
        textLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
