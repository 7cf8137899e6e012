// Stand-in for WorkManager's constraint tracking start (startTracking) as the merged registry case calls it.
package color;

import android.content.Context;

public final class ColorSwatch {
    private ColorSwatch() {
    }

    public static Object startTracking(Context context, Object workSpec, Object scheduler, Object registry) {
        return workSpec;
    }
}
