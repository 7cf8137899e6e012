// Stand-in for Play Billing's ProductDetails under its obfuscated name: wraps the served details;
// c = product id, h = subscription offers (null when the product has none).
package s3;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class k {
    public final ProductDetails details;
    public final String c;
    public final List h;

    public k(ProductDetails details) {
        this.details = details;
        this.c = details.getProductId();
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            this.h = null;
        } else {
            ArrayList<j_2> list = new ArrayList<>();
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                list.add(new j_2(offer));
            }
            this.h = list;
        }
    }
}
