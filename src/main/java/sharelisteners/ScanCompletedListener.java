package sharelisteners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Once the media scan of the image ends, sends the scanned image to Facebook Messenger.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public ScanCompletedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage("com.facebook.orca");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The scan reports on a worker thread.
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }
}
