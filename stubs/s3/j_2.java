// Stand-in for Play Billing's SubscriptionOfferDetails under its obfuscated name: a = offer token,
// b = its pricing phases (b.b the list).
package s3;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public final class j_2 {
    public final String a;
    public final Phases b;

    public j_2(ProductDetails.SubscriptionOfferDetails offer) {
        this.a = offer.getOfferToken();
        this.b = new Phases(offer.getPricingPhases());
    }

    public static final class Phases {
        public final ArrayList b = new ArrayList();

        Phases(ProductDetails.PricingPhases phases) {
            for (ProductDetails.PricingPhase phase : phases.getPricingPhaseList()) {
                b.add(new i_2(phase));
            }
        }
    }
}
