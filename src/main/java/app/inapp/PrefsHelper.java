/*
 * Lazily creates a single wrapper around the private preferences file "sk_thumbnail_prefs" and
 * writes boolean flags to it. getInstance is synchronized and uses the application context, so all
 * callers share one instance that outlives any activity.
 */
package app.inapp;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static PrefsHelper instance;
    public SharedPreferences prefs;


    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            Context appCtx = context.getApplicationContext();
            PrefsHelper prefsHelper = new PrefsHelper();
            prefsHelper.prefs = appCtx.getSharedPreferences("sk_thumbnail_prefs", Context.MODE_PRIVATE);
            instance = prefsHelper;
        }
        return instance;
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply queues the write to disk and returns at once.
        editor.apply();
    }
}
