// Stand-in for kotlinx.coroutines' job-state helpers (COMPLETING_WAITING_CHILDREN, unboxState) and withContext, as ImageUtils calls them.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class CoroutineHelpers {
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    private CoroutineHelpers() {
    }

    public static Object unboxState(Object state) {
        return state;
    }

    public static Object withContext(CoroutineContext context, Function0<?> block) {
        return block.invoke();
    }
}
