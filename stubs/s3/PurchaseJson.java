// Stand-in for Play Billing's Purchase field c (its original JSON) under the obfuscated name.
package s3;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseJson {
    private PurchaseJson() {
    }

    public static JSONObject c(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            // The served Purchase parsed this text when it was made, so it is valid JSON.
            throw new IllegalStateException(e);
        }
    }
}
