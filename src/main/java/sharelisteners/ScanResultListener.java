package sharelisteners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the result of the media scan after a gallery save; kind only tells callers apart.
 */
public final class ScanResultListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public ScanResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ": -> uri=" + uri);
    }
}
