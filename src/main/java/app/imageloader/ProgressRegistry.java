/*
 * Holds static maps keyed by URL string that ImageLoader, ProgressSource and ImageRequestListener
 * share. callbacks holds the loader to update, and progressPercents holds the last percent posted
 * for that URL.
 */
package app.imageloader;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class ProgressRegistry {
    public static final HashMap callbacks = new HashMap();
    public static final HashMap progressPercents = new HashMap();

    public final Handler mainHandler;

    public ProgressRegistry() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void clearProgress(String url) {
        callbacks.remove(url);
        progressPercents.remove(url);
    }
}
