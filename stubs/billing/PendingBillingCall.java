// Stand-in for a Play Billing call waiting on the service: its client, request and completion.
package billing;

public abstract class PendingBillingCall {
    public BillingClient client;
    public Object request;

    public abstract void complete(BillingOutcome result);
}
