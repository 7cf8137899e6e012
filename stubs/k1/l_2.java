// Stand-in for emoji2's loader callback that shuts its executor down once loading ends.
package k1;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 {
    public final rg.g_2 callback;
    public final ThreadPoolExecutor executor;

    public l_2(rg.g_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
