package utils;

import android.app.Activity;

/**
 * Activity state checks.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True while the activity exists and is neither finishing nor destroyed. */
    public static boolean isRunning(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
