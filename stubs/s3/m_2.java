// Stand-in for Play Billing's PurchasesUpdatedListener under its obfuscated name: b is onPurchasesUpdated.
package s3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public interface m_2 extends PurchasesUpdatedListener {
    void b(g_2 result, List purchases);

    @Override
    default void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        b(new g_2(result), purchases);
    }
}
