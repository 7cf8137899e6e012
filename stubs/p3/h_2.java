// Stand-in for WorkManager's CancelWorkRunnable helper: a = cancel one work id.
package p3;

public final class h_2 {
    private h_2() {
    }

    public static void a(h3.w_2 manager, String id) {
    }
}
