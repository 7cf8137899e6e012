// Stand-in for Play Billing's purchases response listener.
package billing;

import java.util.List;

public interface PurchaseResultListener {
    void onPurchaseResult(BillingOutcome result, List<?> purchases);
}
