// Stand-in for Play Billing's client internals the timeout runnables use: event log, broadcast listener and setup listener.
package billing;

public class BillingConnection {
    public final BroadcastManager broadcastManager = new BroadcastManager();
    public SetupListener setupListener;

    public void logEvent(int code, Object reason, BillingOutcome result) {
    }

    public static final class BroadcastManager {
        public Listener listener;
    }

    public interface Listener {
        void onResult(BillingOutcome result, Object purchases);
    }

    public interface SetupListener {
        void onBillingSetupFinished(BillingOutcome result);
    }
}
