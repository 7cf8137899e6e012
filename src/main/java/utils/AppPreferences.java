package utils;

import android.content.Context;

import app.inapp.PrefsHelper;

/**
 * Reads the app's settings, the same store as PrefsHelper (for example "isAdsDisabled").
 */
public class AppPreferences {
    private final PrefsHelper prefsHelper;

    public AppPreferences(Context context) {
        prefsHelper = PrefsHelper.getInstance(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefsHelper.prefs.getBoolean(key, defaultValue);
    }
}
