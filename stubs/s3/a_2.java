// Stand-in for Play Billing's parameter builders under their obfuscated name: a holds the product
// type (a() builds the QueryPurchasesParams) or, for an acknowledgement, the purchase token.
package s3;

import com.android.billingclient.api.QueryPurchasesParams;

public final class a_2 {
    public String a;

    public QueryPurchasesParams a() {
        return QueryPurchasesParams.newBuilder().setProductType(a).build();
    }
}
