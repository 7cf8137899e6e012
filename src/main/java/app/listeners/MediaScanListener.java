package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Called once a media scan finishes. Only the resulting uri is logged.
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
