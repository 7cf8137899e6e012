// Stand-in for androidx.core's ViewCompat under its shrunk name: a is its static view-property map.
package s0;

import java.util.WeakHashMap;

public final class t0_2 {
    public static WeakHashMap a = new WeakHashMap();
}
