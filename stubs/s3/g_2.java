// Stand-in for Play Billing's BillingResult under its obfuscated name: a is the response code.
package s3;

import com.android.billingclient.api.BillingResult;

public final class g_2 {
    public final int a;
    public final String b;

    public g_2(BillingResult result) {
        this.a = result.getResponseCode();
        this.b = result.getDebugMessage();
    }
}
