// Stand-in for androidx.core ShareCompat's step that copies the shared stream Uris into the
// intent's ClipData (with read permission), as the IntentBuilder does before starting.
package colorpicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class ColorPickerCallback {
    private ColorPickerCallback() {
    }

    public static void attachStreams(Intent intent, List<Uri> uris) {
        if (uris == null || uris.isEmpty()) {
            return;
        }
        ClipData clipData = ClipData.newRawUri(null, uris.get(0));
        for (int i = 1; i < uris.size(); i++) {
            clipData.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
