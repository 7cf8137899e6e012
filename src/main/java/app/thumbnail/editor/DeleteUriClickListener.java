package app.thumbnail.editor;

import android.net.Uri;
import android.view.View;

import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;

import java.util.ArrayList;

import app.thumbnail.ui.MultiTypeAdapter;
import app.thumbnail.ui2.ThumbnailLoadCallback;

/**
 * Deletes a saved image's MediaStore row (mode 4) and takes it out of the list; the no-image text
 * shows once the list is empty.
 */
public final class DeleteUriClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public DeleteUriClickListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        MyThumbnailActivityTwo activity = (MyThumbnailActivityTwo) adapter.data;
        ArrayList<Uri> uris = (ArrayList<Uri>) adapter.objectList;
        try {
            activity.getContentResolver().delete(uris.get(position), null, null);
        } catch (SecurityException e) {
            // An image the app no longer owns cannot be deleted here; it stays listed.
            e.printStackTrace();
            return;
        }
        uris.remove(position);
        // Every row's listeners hold their position, so all rows are bound again.
        adapter.notifyDataSetChanged();
        ThumbnailLoadCallback.showEmpty(activity.textLayout, uris.isEmpty());
    }
}
