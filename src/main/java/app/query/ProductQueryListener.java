package app.query;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import app.inapp.DispatchRunnable;
import app.inapp.InAppFragment;
import app.inapp.PriceRefresher;

/**
 * Receives the subscription plans InAppFragment asks billing for and hands them to PriceRefresher
 * on the fragment's handler. Its static methods are the billing-state side of
 * MultiAdapter(InAppFragment), the listener of the fragment's billing connection.
 */
public final class ProductQueryListener implements ProductDetailsResponseListener {
    public static final String[] PRODUCT_IDS = {
            "thumbnailmaker_app_one_month",
            "thumbnailmaker_app_three_month",
            "thumbnailmaker_app_six_month",
            "thumbnailmaker_app_one_year"};

    public final InAppFragment fragment;

    public ProductQueryListener(InAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> detailsList) {
        ArrayList<s3.k> products = new ArrayList<>();
        if (detailsList != null) {
            for (ProductDetails details : detailsList) {
                products.add(new s3.k(details));
            }
        }
        fragment.handler.post(new PriceRefresher(this, result.getResponseCode() == 0 && detailsList != null, products));
    }

    /**
     * A good setup marks the client ready for purchase queries and asks for the four plans. Any
     * other answer shows the plans without prices.
     */
    public static void onBillingSetupFinished(InAppFragment fragment, BillingResult result) {
        if (result.getResponseCode() != 0 || fragment.billingClient == null) {
            fragment.handler.post(new PriceRefresher(new ProductQueryListener(fragment), false, new ArrayList()));
            return;
        }
        fragment.subscriptionsQueryPending = true;
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : PRODUCT_IDS) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        fragment.billingClient.client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new ProductQueryListener(fragment));
    }

    /** A lost connection stops the purchase queries and tries to connect again a second later. */
    public static void onBillingServiceDisconnected(InAppFragment fragment) {
        fragment.subscriptionsQueryPending = false;
        fragment.handler.postDelayed(new DispatchRunnable(0, fragment), 1000);
    }
}
