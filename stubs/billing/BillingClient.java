// Stand-in for Play Billing's client internals: its state listener, state and result log.
package billing;

public class BillingClient {
    public StateListener stateListener;
    public int state;

    public void updateState(int state) {
        this.state = state;
    }

    public void logResult(Object request, Object reason, BillingOutcome result) {
    }

    public interface StateListener {
        void onBillingServiceDisconnected();
    }
}
