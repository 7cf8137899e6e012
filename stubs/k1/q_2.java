// Stand-in for emoji2's FontRequestMetadataLoader: x = lock, z = executor, B = callback, u = context, w = font fetcher; d = fetch, b = cleanUp.
package k1;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class q_2 {
    public final Object x = new Object();
    public Executor z;
    public rg.g_2 B;
    public Context u;
    public ge.e_2 w;

    public abstract p0.g_2 d();

    public void b() {
        synchronized (x) {
            B = null;
        }
    }
}
