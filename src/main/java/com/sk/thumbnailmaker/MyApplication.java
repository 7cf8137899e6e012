package com.sk.thumbnailmaker;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The application: one instance for the process, the Volley queue for web requests, the app-open
 * ad manager, and the keys that name each screen's HTTP cache for MultiAdapter.
 */
public class MyApplication extends Application {
    public static final String TAG = MyApplication.class.getSimpleName();

    /** HTTP cache names under the cache directory for MultiAdapter(cacheDir, key). */
    public static String splashSource = "splash";
    public static String stickerSource = "sticker";
    public static String cacheKey = "http-cache";

    public static boolean adsEnabled = true;
    public static boolean interAdRequested = false;

    private static MyApplication instance;

    private RequestQueue requestQueue;
    public AppOpenManager appOpenManager;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager(this);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built as Volley.newRequestQueue does on API 9+, without its reference to the
            // Apache HTTP client, which this platform no longer carries.
            requestQueue = new RequestQueue(new com.android.volley.toolbox.DiskBasedCache(
                    new java.io.File(getCacheDir(), "volley")), new com.android.volley.toolbox.BasicNetwork(
                    new com.android.volley.toolbox.HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }
}
