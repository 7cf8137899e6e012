package MX;

/**
 * Counts the ad requests the ad views make (banner, interstitial, app open); nothing else.
 */
public final class AdLoadTracker {
    public static int requests;

    private AdLoadTracker() {
    }

    public static synchronized void track() {
        requests++;
    }
}
