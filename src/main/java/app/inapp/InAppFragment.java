/*
 * Shows a full-screen picker for four subscription plans and starts a purchase or a restore from
 * it. onCreateView builds the views and a client, and routes every clickable view to onClick.
 * PriceRefresher fills productDetailsMap and the price texts, and showOwnedPlan reads purchasesMap
 * to lock the screen to an owned plan. selectedPlan links the two halves of onClick: a plan click
 * highlights that plan and stores 1 to 4, and a pay click maps that number back to a product id.
 * billingClient is public and shared with the helper classes, and the restore button can swap it,
 * so readers check it for null.
 */
package app.inapp;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.collect.ImmutableList;
import com.sk.thumbnailmaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network.MultiAdapter;
import app.restore.RestoreConnectionListener;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import com.android.billingclient.api.PendingPurchasesParams;

public class InAppFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and again by the fab branch of onClick. PriceRefresher reads this field
     * directly, so it always sees whichever client is current.
     */
    public s3.d_2 billingClient;

    /**
     * Only the pay branch reads this. A value outside 1 to 4 leaves productId null, so the pay
     * click shows the no-internet toast and starts nothing.
     */
    public int selectedPlan = 1; // 1=1month,2=3month,3=6month,4=1year

    /**
     * Keyed by product id. It is null until onCreateView runs, so readers check for null.
     */
    public HashMap productDetailsMap;
    public androidx.fragment.app.FragmentActivity hostActivity;
    public PrefsHelper prefsHelper;

    /**
     * Created empty in onCreateView. showOwnedPlan treats any non-empty map as ownership, but it
     * only looks up the four plan ids.
     */
    public HashMap purchasesMap;
    /**
     * While this is true, both onResume and PriceRefresher send the "subs" query with a fresh
     * PurchaseUpdateListener.
     */
    public boolean subscriptionsQueryPending = false;
    /**
     * Both handlers use the main looper. handler is null until onCreateView runs, while
     * mainHandler exists from construction; onDestroy clears both.
     */
    public android.os.Handler handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These stay as the layout sets them until PriceRefresher hides the loading layout and shows
     * the pricing list and the pay layout.
     */
    public LinearLayout loadingLayout;
    public LinearLayout pricingListLayout;
    public RelativeLayout oneMonthButton;
    public RelativeLayout threeMonthButton;
    public RelativeLayout sixMonthButton;
    public RelativeLayout oneYearButton;

    public TextView oneMonthPriceText;
    public TextView threeMonthPriceText;
    public TextView sixMonthPriceText;
    public TextView oneYearPriceText;

    public LinearLayout payLayout;
    public LinearLayout manageLayout;
    public TextView payText;
    public ExtendedFloatingActionButton fab;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hostActivity = getActivity();
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_app_screen, container, false);
        prefsHelper = PrefsHelper.getInstance(requireContext());
        handler = new Handler(Looper.getMainLooper());
        productDetailsMap = new HashMap();
        purchasesMap = new HashMap();

        loadingLayout = view.findViewById(R.id.lvProductLoading);
        pricingListLayout = view.findViewById(R.id.lvPricingList);

        oneMonthButton = view.findViewById(R.id.rl_1_month);
        threeMonthButton = view.findViewById(R.id.rl_3_month);
        sixMonthButton = view.findViewById(R.id.rl_6_month);
        oneYearButton = view.findViewById(R.id.rl_1_year);

        oneMonthPriceText = view.findViewById(R.id.txt1_month);
        threeMonthPriceText = view.findViewById(R.id.txt3_month);
        sixMonthPriceText = view.findViewById(R.id.txt6_month);
        oneYearPriceText = view.findViewById(R.id.txt1_year);

        payLayout = view.findViewById(R.id.rl_pay);
        manageLayout = view.findViewById(R.id.rl_manage);
        payText = view.findViewById(R.id.txt_pay);

        fab = view.findViewById(R.id.fab);

        ImageView closeButton = view.findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);

        oneMonthButton.setOnClickListener(this);
        threeMonthButton.setOnClickListener(this);
        sixMonthButton.setOnClickListener(this);
        oneYearButton.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        manageLayout.setOnClickListener(this);
        fab.setOnClickListener(this);

        // onClick's fab branch replaces this client. onDestroy releases whichever client is current at the
        // time.
        Context purchaseContext = getContext();
        s3.c_2 builder = new s3.c_2(purchaseContext);
        builder.a = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        builder.d = true;
        builder.c = new PurchaseUpdateListener(this);
        billingClient = builder.a();
        // billingClient is assigned before S is called with a MultiAdapter wrapping this fragment,
        // so anything reached from that adapter already sees a non-null client.
        billingClient.S(new MultiAdapter(this));

        try {
            // The window is styled only when both the dialog and its window exist. Any throwable
            // is swallowed, so the view is still returned if styling fails.
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                // This lets the content draw behind the system bars. The layout's own padding is
                // recorded below and handed to PaddingInsetsListener.
                WindowCompat.setDecorFitsSystemWindows(window, false);
                int color = ContextCompat.getColor(requireContext(), R.color.color_bar);
                // The bar-colour calls have their own try, so a failure there still lets the
                // light-bar flags below be set.
                try {
                    window.setStatusBarColor(color);
                    window.setNavigationBarColor(color);
                } catch (Throwable ignored) {
                }
                View decorView = window.getDecorView();
                WindowInsetsControllerCompat insets = new WindowInsetsControllerCompat(window, decorView);
                // Passing false asks for light icons, to suit the dark bar colour set above.
                insets.setAppearanceLightStatusBars(false);
                insets.setAppearanceLightNavigationBars(false);
            }
        } catch (Throwable ignored) {
        }
        // The padding is read before any insets are applied, so the listener gets the layout's
        // base values and not values already changed by insets.
        int initialLeft = view.getPaddingLeft();
        int initialTop = view.getPaddingTop();
        int initialRight = view.getPaddingRight();
        int initialBottom = view.getPaddingBottom();
        PaddingInsetsListener listener = new PaddingInsetsListener(initialLeft, initialTop, initialRight, initialBottom);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        // This asks for a new inset pass now, so the listener runs even if insets were sent before
        // it was attached.
        ViewCompat.requestApplyInsets(view);
        return view;
    }


    /**
     * Looks up the activity on each call instead of caching it. It returns null when there is no
     * activity or when the activity does not implement PurchaseScreenCallback.
     */
    public final PurchaseScreenCallback getListener() {
        if (getActivity() == null || !(getActivity() instanceof PurchaseScreenCallback)) {
            return null;
        }
        return (PurchaseScreenCallback) getActivity();
    }


    /**
     * Does nothing when purchasesMap is null or empty. Otherwise it checks the plan ids from one
     * month to one year, and the first one found is highlighted and becomes activePlan. For
     * example, entries for both three and six months highlight only three months and pass 2. If no
     * plan id matches, all four buttons stay plain and 1 is passed. In every non-empty case the
     * plan buttons are disabled, pay is hidden, and manage gets a SubscriptionClickListener that
     * replaces the onClick listener.
     */
    public static void showOwnedPlan(InAppFragment fragment) {
        HashMap purchasesMap = fragment.purchasesMap;
        if (purchasesMap != null && purchasesMap.size() > 0) {
            fragment.resetPlanBackgrounds();
            int activePlan = 1; // default

            // Check each plan type
            if (fragment.purchasesMap.get("thumbnailmaker_app_one_month") != null) {
                fragment.oneMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
            } else if (fragment.purchasesMap.get("thumbnailmaker_app_three_month") != null) {
                fragment.threeMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
                activePlan = 2;
            } else if (fragment.purchasesMap.get("thumbnailmaker_app_six_month") != null) {
                fragment.sixMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
                activePlan = 3;
            } else if (fragment.purchasesMap.get("thumbnailmaker_app_one_year") != null) {
                fragment.oneYearButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
                activePlan = 4;
            }
            fragment.oneMonthButton.setEnabled(false);
            fragment.threeMonthButton.setEnabled(false);
            fragment.sixMonthButton.setEnabled(false);
            fragment.oneYearButton.setEnabled(false);

            fragment.payLayout.setVisibility(View.GONE);
            fragment.manageLayout.setVisibility(View.VISIBLE);
            fragment.manageLayout.setOnClickListener(new SubscriptionClickListener(fragment, activePlan));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After billingClient is nulled, onResume, PriceRefresher and the pay branch all skip billing
        // calls.
        if (billingClient != null) {
            billingClient.O();
            billingClient = null;
        }
        // handler is null if onCreateView never ran. Passing null to removeCallbacksAndMessages
        // drops every pending callback and message.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }

        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (billingClient != null && subscriptionsQueryPending) {
            s3.a_2 request = new s3.a_2();
            request.a = "subs";
            billingClient.R(request.a(), new PurchaseUpdateListener(this));
        }
    }

    /**
     * Sets all four plan buttons to the unselected drawable. Callers then set the chosen button to
     * rounded_button_inapp_1, so at most one button is highlighted.
     */
    public final void resetPlanBackgrounds() {
        oneMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_2);
        threeMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_2);
        sixMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_2);
        oneYearButton.setBackgroundResource(R.drawable.rounded_button_inapp_2);
    }


    /**
     * Sends the purchase token through the client's N call with a PurchaseUpdateListener. A null
     * token throws before the client is used. billingClient must be non-null here, because this
     * method does not check it.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        String token = purchase.getPurchaseToken();
        if (token == null)
            throw new IllegalArgumentException("Purchase token must be set");

        s3.a_2 params = new s3.a_2();
        params.a = token;
        billingClient.N(params, new PurchaseUpdateListener(this));
    }


    /**
     * Takes the first entry of details.h, then the first entry of its b.b list, and returns that
     * entry's a field. A null or empty level at any step, or any exception such as a failed cast,
     * gives null. Callers then leave their text unchanged.
     */
    public static String extractPrice(s3.k productDetails) {
        try {
            if (productDetails == null) return null;
            java.util.List offers = productDetails.h;
            if (offers == null || offers.isEmpty()) return null;
            s3.j_2 offer = (s3.j_2) offers.get(0);
            if (offer == null || offer.b == null) return null;
            java.util.ArrayList phases = offer.b.b;
            if (phases == null || phases.isEmpty()) return null;
            s3.i_2 phase = (s3.i_2) phases.get(0);
            return phase.a;
        } catch (Exception ignored) {
            return null;
        }
    }


    /**
     * For each purchase in state 1, restored becomes true even if the purchase is already
     * acknowledged. Only unacknowledged purchases go through N with a CompatHelper(1). Purchases
     * in other states leave restored alone. A null token throws and ends the loop. Exceptions from
     * N are swallowed, so the later purchases are still handled.
     */
    public static void acknowledgePurchases(s3.d_2 billingClient, List purchases, AtomicBoolean restored) {
        for (Object o : purchases) {
            final Purchase purchase = (Purchase) o;
            if (purchase.getPurchaseState() == 1) {
                restored.set(true);
                // If purchase is already acknowledged, skip
                if (purchase.isAcknowledged()) {
                    continue;
                }
                String token = purchase.getPurchaseToken();
                if (token == null)
                    throw new IllegalArgumentException("Purchase token must be set");

                s3.a_2 params = new s3.a_2();
                params.a = token;

                try {
                    billingClient.N(params, new CompatHelper(1));
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.rl_1_month) {
            resetPlanBackgrounds();
            oneMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
            // If this plan's details are missing, payText keeps its previous price, for example
            // the one-month price set by PriceRefresher, yet selectedPlan still changes.
            String price = extractPrice(productDetailsMap != null ? (s3.k) productDetailsMap.get("thumbnailmaker_app_one_month") : null);
            if (price != null) {
                payText.setText(price);
            }
            selectedPlan = 1;
        } else if (viewId == R.id.rl_3_month) {
            resetPlanBackgrounds();
            threeMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
            String price = extractPrice(productDetailsMap != null ? (s3.k) productDetailsMap.get("thumbnailmaker_app_three_month") : null);
            if (price != null) {
                payText.setText(price);
            }
            selectedPlan = 2;
        } else if (viewId == R.id.rl_6_month) {
            resetPlanBackgrounds();
            sixMonthButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
            String price = extractPrice(productDetailsMap != null ? (s3.k) productDetailsMap.get("thumbnailmaker_app_six_month") : null);
            if (price != null) {
                payText.setText(price);
            }
            selectedPlan = 3;
        } else if (viewId == R.id.rl_1_year) {
            resetPlanBackgrounds();
            oneYearButton.setBackgroundResource(R.drawable.rounded_button_inapp_1);
            String price = extractPrice(productDetailsMap != null ? (s3.k) productDetailsMap.get("thumbnailmaker_app_one_year") : null);
            if (price != null) {
                payText.setText(price);
            }
            selectedPlan = 4;
        } else if (viewId == R.id.rl_pay) {
            String productId = null;
            if (selectedPlan == 1) productId = "thumbnailmaker_app_one_month";
            else if (selectedPlan == 2) productId = "thumbnailmaker_app_three_month";
            else if (selectedPlan == 3) productId = "thumbnailmaker_app_six_month";
            else if (selectedPlan == 4) productId = "thumbnailmaker_app_one_year";

            s3.k productDetails = null;
            if (productId != null && productDetailsMap != null) {
                productDetails = (s3.k) productDetailsMap.get(productId);
            }
            // Missing details, whether the map is not loaded yet or the plan number is unknown,
            // show the no-internet message and start no purchase.
            if (productDetails == null) {
                Toast.makeText(getContext(), getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            // Returns silently after onDestroy has run or when the host activity is absent.
            if (billingClient == null || hostActivity == null) {
                return;
            }

            // Only the first offer is used. extractPrice reads this same offer, so the price shown
            // belongs to the offer that is bought.
            java.util.List offers = productDetails.h;
            if (offers == null || offers.isEmpty()) {
                Toast.makeText(getContext(), getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            s3.j_2 offer = (s3.j_2) offers.get(0);

            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            productParamsBuilder.setProductDetails(productDetails.details);

            String offerToken = offer.a;
            // Unlike missing details, an empty offer token throws out of onClick instead of
            // showing a toast.
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            // Set after the product details, so the subscription offer's token is the one used.
            productParamsBuilder.setOfferToken(offerToken);

            ImmutableList productParamsList = ImmutableList.of(
                    productParamsBuilder.build());

            ArrayList productParamsFullList = new ArrayList(productParamsList);
            boolean isEmpty = productParamsFullList.isEmpty();
            if (isEmpty) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }

            java.util.Iterator it = productParamsFullList.iterator();
            while (it.hasNext()) {
                BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) it.next();
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
            }

            BillingFlowParams.Builder replacementInfo = BillingFlowParams.newBuilder();

            boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldPurchase && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id)"
                        + " or original external transaction id, not both.");
            }

            // The builder gets only the product list; no old-purchase or external transaction data
            // is set on it.
            replacementInfo.setProductDetailsParamsList(productParamsFullList);

            // Any exception from P is shown as the no-internet toast instead of reaching the
            // caller.
            try {
                billingClient.P(hostActivity, replacementInfo.build());
            } catch (Exception ignored) {
                Toast.makeText(getContext(), getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.img_close) {
            // Nothing is dismissed here. Closing is left entirely to the activity's onClose, and
            // nothing happens if the activity does not implement the callback.
            if (getListener() != null) {
                getListener().onClose();
            }
        } else if (viewId == R.id.fab) {
            // The restore client replaces billingClient, so later pay clicks, onResume and onDestroy all use this
            // new client.
            Context context = getContext();
            s3.c_2 builder = new s3.c_2(context);
            builder.a = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            builder.d = true;
            // The restore client gets a CompatHelper(0) as its c value, where the client from
            // onCreateView got a PurchaseUpdateListener.
            builder.c = new CompatHelper(0);
            s3.d_2 client = builder.a();
            billingClient = client;
            // The new client is passed to RestoreConnectionListener together with this fragment.
            // RestoreResultRunnable later reaches the fragment through that listener's fragment
            // field.
            client.S(new RestoreConnectionListener(this, 1, client));
        }

    }
}
