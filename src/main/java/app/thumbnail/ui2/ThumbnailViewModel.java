/*
 * The type of owner decides what loadThumbnails does. For MyThumbnailActivityTwo it queries
 * MediaStore and hands the Uri list to progressLive. For any other owner it lists the DCIM folder
 * and hands the sorted files to a MultiplexCallback. Both jobs run on one worker thread, so
 * repeated loads queue in submission order rather than overlap. pending holds the newest job, and
 * onCleared stops the worker when the view model goes away.
 */
package app.thumbnail.ui2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.ViewModel;

import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.callbacks.MultiplexCallback;
import app.network.MultiAdapter;

/**
 * Loads the images the editor saved ("Photo_*.png" in DCIM/Thumbnail Design), newest first, off the
 * main thread. MyThumbnailActivity gets them as a File[] in filesData (observed as errorLive);
 * MyThumbnailActivityTwo gets MediaStore Uris in progressLive. resultLive carries an Intent for the
 * screen to start.
 */
public final class ThumbnailViewModel extends ViewModel {
    /**
     * Used both as the child folder under DCIM and in the MediaStore RELATIVE_PATH pattern, so
     * both branches read the same folder name.
     */
    public static final String FOLDER = "Thumbnail Design";

    /**
     * Must be a Context whenever it is a MyThumbnailActivityTwo, because loadThumbnails casts it
     * to get the content resolver.
     */
    public final Object owner;
    public final MultiAdapter multiAdapter;
    public final a0_2 filesData = new a0_2();
    public final a0_2 progressLive = new a0_2();
    public final a0_2 resultLive = new a0_2();
    /**
     * A single thread: a second load waits until the first one finishes.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The Future of the last submitted load; each call to loadThumbnails replaces it.
     */
    public Future<?> pending;

    public ThumbnailViewModel(Object owner, MultiAdapter multiAdapter) {
        this.owner = owner;
        this.multiAdapter = multiAdapter;
    }

    /**
     * Returns filesData, the File[] stream of the folder branch.
     */
    public final a0_2 getErrorLive() {
        return filesData;
    }

    public final void load() {
        loadThumbnails();
    }

    public final void loadThumbnails() {
        if (owner instanceof MyThumbnailActivityTwo) {
            // The resolver is taken on the calling thread, from the application context, before
            // the query moves to the worker.
            ContentResolver resolver = ((Context) owner).getApplicationContext().getContentResolver();
            // The query runs on the worker thread, and its list is passed on through
            // progressLive.e.
            pending = executor.submit(() -> progressLive.e(queryUris(resolver)));
        } else {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FOLDER);
            // Built with kind 20 and this view model; it receives the file array once listing is
            // done.
            MultiplexCallback callback = new MultiplexCallback(20, this);
            pending = executor.submit(() -> callback.accept(listFiles(folder)));
        }
    }

    /** The saved images of the folder, newest first; an absent folder gives none. */
    public static File[] listFiles(File folder) {
        // Keeps names that start with "Photo_" and end with ".png", case-sensitive: "Photo_7.png"
        // passes, while "photo_7.png" and "Photo_7.jpg" do not.
        File[] files = folder.listFiles((dir, name) -> name.startsWith("Photo_") && name.endsWith(".png"));
        // listFiles gives null when the folder is missing, is not a directory or cannot be read,
        // so the caller gets an empty array instead.
        if (files == null) {
            return new File[0];
        }
        // Descending lastModified: a file stamped 2000 comes before one stamped 1000.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    /** The saved images in MediaStore, newest first. */
    public static ArrayList<Uri> queryUris(ContentResolver resolver) {
        ArrayList<Uri> uris = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ? AND " + MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?";
        // Prefix patterns: the path must begin with "DCIM/Thumbnail Design" and the display name
        // with "Photo_".
        String[] args = {"DCIM/" + FOLDER + "%", "Photo_%"};
        // Sorting by DATE_ADDED DESC gives newest first; try-with-resources closes the cursor and
        // skips the close when query returns null.
        try (Cursor cursor = resolver.query(collection, projection, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                // The column index is looked up once, outside the row loop.
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    // Each row's _ID is appended to the collection Uri, so id 42 becomes the
                    // images collection Uri followed by "/42".
                    uris.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
                }
            }
        }
        return uris;
    }

    @Override
    public final void onCleared() {
        // Interrupts a load that is still running and drops queued ones.
        executor.shutdownNow();
    }
}
