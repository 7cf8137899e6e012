/*
 * Billing callbacks for the in-app screen, all writing into the InAppFragment held in activity. e
 * stores a flag through prefsHelper and tells the purchase listener a second later. a rebuilds
 * purchasesMap from the returned purchases, acknowledges unacknowledged ones and may show the
 * owned plan. b only acknowledges. Each callback acts only when result.a is 0.
 */
package app.inapp;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import s3.b_2;
import s3.g_2;
import s3.l_2;
import s3.m_2;

import thumbnail.image.AdConfigHolder;

public final class PurchaseUpdateListener implements m_2, l_2, b_2 {
    public final InAppFragment activity;

    public PurchaseUpdateListener(InAppFragment activity) {
        this.activity = activity;
    }

    @Override
    public void e(@NonNull g_2 result) {
        if (result.a == 0) {
            com.bumptech.glide.c_2.B(activity.prefsHelper, true);
            // After 1000 ms, ActionRunnable action 0 calls onPurchaseDone if a listener is set.
            activity.handler.postDelayed(new ActionRunnable(activity, 0), 1000);
        }
    }

    @Override
    public void a(@NonNull g_2 result, List purchases) {
        if (result.a == 0) {
            activity.purchasesMap.clear();
            // Only state 1 (Purchase.PurchaseState.PURCHASED) counts. Pending or unspecified
            // purchases are neither mapped nor acknowledged.
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.getPurchaseState() == 1) {
                    ArrayList<String> productList = new ArrayList<>();
                    JSONObject originalJson = s3.PurchaseJson.c(purchase);
                    // Ids come from the JSON array productIds when present, and otherwise from the
                    // single productId. The map is keyed by the first id, so the JSON must carry
                    // at least one id or get(0) throws.
                    if (originalJson.has("productIds")) {
                        JSONArray productIds = originalJson.optJSONArray("productIds");
                        if (productIds != null) {
                            for (int i = 0; i < productIds.length(); i++) {
                                productList.add(productIds.optString(i));
                            }
                        }
                    } else if (originalJson.has("productId")) {
                        productList.add(originalJson.optString("productId"));
                    }

                    activity.purchasesMap.put(productList.get(0), purchase);
                    // A missing acknowledged field defaults to true, so only an explicit false
                    // triggers acknowledgement.
                    if (!originalJson.optBoolean("acknowledged", true)) {
                        activity.acknowledgePurchase(purchase);
                    }
                    // This runs once per purchased item, so several purchases post several
                    // showOwnedPlan calls.
                    if (AdConfigHolder.a(activity.hostActivity)) {
                        activity.hostActivity.runOnUiThread(new ActionRunnable(activity, 1));
                    }
                }
            }
        }
    }

    @Override
    public void b(@NonNull g_2 result, List purchases) {
        // A null purchases list or any non-zero result skips the loop.
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.getPurchaseState() == 1) {
                    if (!purchase.isAcknowledged()) {
                        activity.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }
}
