// Stand-in for OneSignal's AndroidUtils: only the browser intent for a URL.
package com.onesignal.common;

import android.content.Intent;
import android.net.Uri;

public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static Intent openURLInBrowserIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
