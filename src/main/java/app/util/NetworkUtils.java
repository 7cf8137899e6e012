/*
 * Reports whether the process has a connected active network, reading ConnectivityManager through
 * the MyApplication singleton and answering false whenever a step yields null.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sk.thumbnailmaker.MyApplication;

/** Connectivity check on the application's context. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        MyApplication app = MyApplication.getInstance();
        // The instance is only set in MyApplication.onCreate, so a call made before that answers
        // false.
        if (app == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Null when there is no active network.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
