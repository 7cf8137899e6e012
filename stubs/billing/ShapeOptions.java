// Stand-in for a Play Billing result listener: onResult.
package billing;

public interface ShapeOptions {
    void onResult(BillingOutcome result);
}
