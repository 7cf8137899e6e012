/*
 * Copies loaded product details into the fragment, fills in the four plan prices and reveals the
 * pricing screen. It reaches the fragment through the owner's fragment field, rebuilds
 * productDetailsMap, then updates the views from it. Last, it repeats the "subs" query that
 * onResume also sends when that flag is set. It assumes onCreateView has run, because it uses the
 * map and the views without null checks.
 */
package app.inapp;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import app.query.ProductQueryListener;

public final class PriceRefresher implements Runnable {
    public final ProductQueryListener owner;
    /**
     * When this is false, run empties productDetailsMap and leaves it empty. No prices are then
     * set, and pay clicks show the no-internet toast.
     */
    public final boolean replaceProducts;
    public final List products;

    public PriceRefresher(ProductQueryListener owner, boolean replaceProducts, List products) {
        this.owner = owner;
        this.replaceProducts = replaceProducts;
        this.products = products;
    }

    @Override
    public final void run() {
        InAppFragment fragment = (InAppFragment) owner.fragment;
        // Clearing first drops ids that are absent from the new list. When ids repeat, the later
        // entry overwrites the earlier one because entries are keyed by c.
        fragment.productDetailsMap.clear();
        if (this.replaceProducts) {
            for (s3.k details : (List<s3.k>) products) {
                fragment.productDetailsMap.put(details.c, details);
            }
        }
        if (fragment.billingClient != null) {
            HashMap map = fragment.productDetailsMap;
            if (map != null) {
                String oneMonthPrice = InAppFragment.extractPrice((s3.k) map.get("thumbnailmaker_app_one_month"));
                String threeMonthPrice = InAppFragment.extractPrice((s3.k) fragment.productDetailsMap.get("thumbnailmaker_app_three_month"));
                String sixMonthPrice = InAppFragment.extractPrice((s3.k) fragment.productDetailsMap.get("thumbnailmaker_app_six_month"));
                String oneYearPrice = InAppFragment.extractPrice((s3.k) fragment.productDetailsMap.get("thumbnailmaker_app_one_year"));
                if (oneMonthPrice != null) {
                    fragment.oneMonthPriceText.setText(oneMonthPrice);
                    // Only the one-month price goes into payText, matching the default
                    // selectedPlan of 1.
                    fragment.payText.setText(oneMonthPrice);
                }
                if (threeMonthPrice != null) {
                    fragment.threeMonthPriceText.setText(threeMonthPrice);
                }
                if (sixMonthPrice != null) {
                    fragment.sixMonthPriceText.setText(sixMonthPrice);
                }
                if (oneYearPrice != null) {
                    fragment.oneYearPriceText.setText(oneYearPrice);
                }
            }
        }
        // The pricing list is shown even when no price could
        // be set.
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.pricingListLayout.setVisibility(View.VISIBLE);
        fragment.payLayout.setVisibility(View.VISIBLE);
        s3.d_2 client = fragment.billingClient;
        // This is the same subscriptions query that onResume issues. It is skipped once onDestroy has nulled
        // billingClient.
        if (client != null && fragment.subscriptionsQueryPending) {
            s3.a_2 request = new s3.a_2();
            request.a = "subs";
            client.R(request.a(), new PurchaseUpdateListener(fragment));
        }
    }
}
