// Stand-in for Play Billing's PurchasesResponseListener under its obfuscated name: a is
// onQueryPurchasesResponse.
package s3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public interface l_2 extends PurchasesResponseListener {
    void a(g_2 result, List purchases);

    @Override
    default void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        a(new g_2(result), purchases);
    }
}
