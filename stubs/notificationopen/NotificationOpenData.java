// Stand-in for OneSignal's notification open data: reads the launch URL of a push payload ("u" in
// the "custom" object); the app opens as well.
package notificationopen;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public final class NotificationOpenData {
    public final Uri uri;
    public final boolean shouldOpenApp;

    public NotificationOpenData(Context context, JSONObject fcmPayload) {
        JSONObject custom = fcmPayload.optJSONObject("custom");
        String url = custom != null ? custom.optString("u", "") : "";
        this.uri = url.isEmpty() ? null : Uri.parse(url.trim());
        this.shouldOpenApp = true;
    }
}
