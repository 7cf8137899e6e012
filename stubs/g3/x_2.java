// Stand-in for WorkManager's Logger: e = get, a = debug, h = warning, g = tagWithPrefix.
package g3;

import android.util.Log;

public class x_2 {
    private static final x_2 INSTANCE = new x_2();

    public static String g(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static x_2 e() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void h(String tag, String message) {
        Log.w(tag, message);
    }
}
