// Stand-in for an AppCompat delegate whose deferred step (a) DispatchRunnable runs.
package e;

public class m_2 {
    public Runnable pending;

    public static void a(m_2 delegate) {
        Runnable runnable = delegate.pending;
        if (runnable != null) {
            delegate.pending = null;
            runnable.run();
        }
    }
}
