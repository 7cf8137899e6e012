// Stand-in for androidx.core's TraceCompat: b = the reflective trace method (absent here).
package o0;

import java.lang.reflect.Method;

public final class o_2 {
    public static Method b;

    private o_2() {
    }
}
