// Stand-in for androidx.core's ActivityRecreator reflection handles: g the main handler, f the relaunch method, b/c/d/e the activity-thread fields and stop methods.
package h0;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class g_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static Method f;
    public static Method e;
    public static Method d;
    public static Field c;
    public static Field b;

    private g_2() {
    }
}
