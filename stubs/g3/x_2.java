// Stand-in for WorkManager's Logger: e = get, a = debug, h = warning.
package g3;

import android.util.Log;

public class x_2 {
    private static final x_2 INSTANCE = new x_2();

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
