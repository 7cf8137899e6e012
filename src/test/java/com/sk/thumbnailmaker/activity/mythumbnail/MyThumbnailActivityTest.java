/*
 * Robolectric tests of the two saved-images screens: MyThumbnailActivity lists files from the DCIM
 * Thumbnail Design folder, while MyThumbnailActivityTwo lists image rows from the MediaStore
 * provider. awaitList waits for the background load to set an adapter, then measures and lays out
 * the list so rows have view holders. cell reaches into either holder type for the image or the
 * delete button, and FakeMediaStore answers MediaStore queries with two fixed ids and records what
 * is deleted.
 */
package com.sk.thumbnailmaker.activity.mythumbnail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivity;
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivityTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.thumbnail.editor.PosterViewHolder;
import app.thumbnail.editor.UriPosterViewHolder;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyThumbnailActivityTest {

    /** Runs the main looper until the list has an adapter (the load runs off the main thread). */
    static RecyclerView awaitList(RecyclerView list) throws InterruptedException {
        // Up to 200 rounds of idling plus a 10 ms sleep, about 2 s; the loop stops as soon as an
        // adapter appears but returns either way, so callers read the adapter afterwards.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Without an explicit measure and layout at 1080x1920 the RecyclerView has no size and
        // binds no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The image (delete false) or delete button of a row; the adapter renumbers the image's id. */
    static View cell(RecyclerView list, int position, boolean delete) {
        // The holder is null when the row at that adapter position has not been laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder instanceof PosterViewHolder) {
            return delete ? ((PosterViewHolder) holder).deleteButton : ((PosterViewHolder) holder).posterImage;
        }
        // Any holder that is not a PosterViewHolder is cast to UriPosterViewHolder, the type used
        // for the MediaStore list.
        return delete ? ((UriPosterViewHolder) holder).deleteButton : ((UriPosterViewHolder) holder).posterImage;
    }

    @Test
    public void listsSavedImagesOpensAndDeletes() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Thumbnail Design");
        // mkdirs returns false when the folder already exists, which isDirectory covers.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        File older = new File(folder, "Photo_1.png");
        File newer = new File(folder, "Photo_2.png");
        // notes.txt is written too, and the expected count of 2 shows that it is left out of the
        // list.
        for (File f : new File[]{older, newer, new File(folder, "notes.txt")}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(1);
            }
        }
        // Modification times set the order newest first: Photo_2 at 2000 ms is row 0 and Photo_1
        // at 1000 ms is row 1.
        older.setLastModified(1000L);
        newer.setLastModified(2000L);

        MyThumbnailActivity activity = Robolectric.buildActivity(MyThumbnailActivity.class).setup().get();
        RecyclerView list = awaitList(activity.gridView);
        assertEquals(2, list.getAdapter().getItemCount());

        cell(list, 0, false).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), started.getStringExtra("uri"));
        assertEquals("Gallery", started.getStringExtra("way"));

        // Deleting row 1 removes the older file from disk and drops its row from the adapter.
        cell(list, 1, true).performClick();
        assertFalse(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void noSavedImagesShowsMessage() throws Exception {
        MyThumbnailActivity activity = Robolectric.buildActivity(MyThumbnailActivity.class).setup().get();
        awaitList(activity.gridView);
        // With no saved files the list is empty and the text layout with the message is visible.
        assertEquals(0, activity.gridView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.textLayout.getVisibility());
    }

    @Test
    public void twinListsMediaStoreImagesAndOpensThem() throws Exception {
        // Registering FakeMediaStore under the MediaStore authority routes the activity's resolver
        // calls to it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        MyThumbnailActivityTwo activity = Robolectric.buildActivity(MyThumbnailActivityTwo.class).setup().get();
        RecyclerView list = awaitList(activity.gridView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 holds id 42, so rows follow the cursor order, and the opened Uri is the external
        // images content Uri with that id appended.
        cell(list, 1, false).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivityTwo.class.getName(), started.getComponent().getClassName());
        Uri uri = started.getParcelableExtra("uri");
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42"), uri);

        cell(list, 0, true).performClick();
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "41"), FakeMediaStore.deleted);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Two saved images, 41 and 42; remembers the last deleted Uri. */
    public static final class FakeMediaStore extends ContentProvider {
        /**
         * Static so the test can read it after whichever provider instance handled the delete.
         */
        static Uri deleted;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the _ID column comes back, whatever projection, selection or sort order is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{41L});
            cursor.addRow(new Object[]{42L});
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted = uri;
            // Reporting one row deleted lets the caller treat the delete as done.
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
