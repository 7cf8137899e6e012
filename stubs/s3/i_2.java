// Stand-in for Play Billing's PricingPhase under its obfuscated name: a = formatted price.
package s3;

import com.android.billingclient.api.ProductDetails;

public final class i_2 {
    public final String a;

    public i_2(ProductDetails.PricingPhase phase) {
        this.a = phase.getFormattedPrice();
    }
}
