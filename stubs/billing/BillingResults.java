// Stand-in for Play Billing's internal BillingResults constants and log reason.
package billing;

public final class BillingResults {
    public static final BillingOutcome ERROR = new BillingOutcome(6, "An internal error occurred.");
    public static final BillingOutcome serviceTimeout = new BillingOutcome(-3, "Timeout communicating with service.");
    public static final String EXECUTE_ASYNC_TIMEOUT = "EXECUTE_ASYNC_TIMEOUT";

    private BillingResults() {
    }
}
