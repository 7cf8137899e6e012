package app.listeners;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Called once a media scan finishes. Of the values read here, only the resulting uri is
        // logged.
        Bitmap bitmap = ThumbnailActivity.previewBitmap;
        String message = "Scanned " + path + ":";
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
