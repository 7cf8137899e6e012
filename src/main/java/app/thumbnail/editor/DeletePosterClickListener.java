package app.thumbnail.editor;

import android.view.View;

import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.thumbnail.ui.MultiTypeAdapter;
import app.thumbnail.ui2.ThumbnailLoadCallback;

/**
 * Deletes a saved image file (mode 3) and takes it out of the list; the no-image text shows once
 * the list is empty.
 */
public final class DeletePosterClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public DeletePosterClickListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File[] files = (File[]) adapter.data;
        // A file that cannot be deleted stays listed.
        if (!files[position].delete()) {
            return;
        }
        ArrayList<File> left = new ArrayList<>(Arrays.asList(files));
        left.remove(position);
        adapter.data = left.toArray(new File[0]);
        // Every row's listeners hold their position, so all rows are bound again.
        adapter.notifyDataSetChanged();
        MyThumbnailActivity activity = (MyThumbnailActivity) adapter.objectList;
        ThumbnailLoadCallback.showEmpty(activity.textLayout, left.isEmpty());
    }
}
