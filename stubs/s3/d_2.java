// Stand-in for Play Billing's BillingClient under its obfuscated name; each call hands on to the
// served client: S startConnection, O endConnection, N acknowledgePurchase, R queryPurchasesAsync,
// P launchBillingFlow.
package s3;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class d_2 {
    public final BillingClient client;

    public d_2(BillingClient client) {
        this.client = client;
    }

    public void S(BillingClientStateListener listener) {
        client.startConnection(listener);
    }

    public void O() {
        client.endConnection();
    }

    public void N(a_2 params, b_2 listener) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.a).build(), listener);
    }

    public void R(QueryPurchasesParams params, l_2 listener) {
        client.queryPurchasesAsync(params, listener);
    }

    public BillingResult P(Activity activity, BillingFlowParams params) {
        return client.launchBillingFlow(activity, params);
    }
}
