package tracker;

/**
 * The app-open manager's name for MX.AdLoadTracker: record() counts one ad request there.
 */
public final class AdLoadTracker {
    private AdLoadTracker() {
    }

    public static void record() {
        MX.AdLoadTracker.track();
    }
}
