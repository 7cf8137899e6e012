// Stand-in for OneSignal's notification OpenAction: the intent to open (null without a URL) and
// whether the app opens as well.
package notificationopen;

import android.content.Context;
import android.content.Intent;

public final class OpenAction {
    public final Context context;
    public final Intent intent;
    public final boolean startApp;

    public OpenAction(Context context, Intent intent, boolean startApp) {
        this.context = context;
        this.intent = intent;
        this.startApp = startApp;
    }
}
