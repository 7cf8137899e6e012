// Stand-in for androidx.core's ActivityRecreator reflection handles: the stop methods it invokes.
package lifecycle;

import java.lang.reflect.Method;

public final class RecreationHelper {
    public static Method stopWithReason;
    public static Method stop;

    private RecreationHelper() {
    }
}
