// Stand-in for Play Billing's BillingClient.Builder under its obfuscated name: a = pending-purchases
// params, c = purchases-updated listener, a() builds the served client.
package s3;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

public final class c_2 {
    public final Context b;
    public PendingPurchasesParams a;
    public m_2 c;
    /** Set by the app; the served Builder has no public switch it maps to, so it is not passed on. */
    public boolean d;

    public c_2(Context context) {
        this.b = context;
    }

    public d_2 a() {
        BillingClient.Builder builder = BillingClient.newBuilder(b).setListener(c);
        if (a != null) {
            builder.enablePendingPurchases(a);
        }
        return new d_2(builder.build());
    }
}
