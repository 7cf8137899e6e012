// Stand-in for Play Billing's AcknowledgePurchaseResponseListener under its obfuscated name: e is
// onAcknowledgePurchaseResponse.
package s3;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public interface b_2 extends AcknowledgePurchaseResponseListener {
    void e(g_2 result);

    @Override
    default void onAcknowledgePurchaseResponse(BillingResult result) {
        e(new g_2(result));
    }
}
