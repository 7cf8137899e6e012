/*
 * Drives the in-app purchase dialog inside a Robolectric activity with no connected billing
 * client, checking what the screen shows and what gets stored. Each test gets a fresh Host and
 * InAppFragment from openDialog. Purchase events are fed in by calling PurchaseUpdateListener's
 * callbacks directly with hand-built BillingResult and Purchase objects. The main looper is then
 * idled, because the fragment's reactions, including the delayed onPurchaseDone call, are posted
 * to it. Host counts its PurchaseScreenCallback calls so tests can assert how often each one
 * fired.
 */
package app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.sk.thumbnailmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InAppFragmentTest {

    /**
     * Hosts the dialog so the fragment can report back through PurchaseScreenCallback; both
     * counters start at zero in every test because openDialog builds a new Host each time.
     */
    public static class Host extends FragmentActivity implements PurchaseScreenCallback {
        int purchaseDone;
        int closed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme has to come before super.onCreate for the theme to apply to the views the
            // fragment inflates.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPurchaseDone() {
            purchaseDone++;
        }

        @Override
        public void onClose() {
            closed++;
        }
    }

    private Host host;
    private InAppFragment fragment;

    @Before
    public void openDialog() {
        // Resetting the cached PrefsHelper keeps an isAdsDisabled flag written by an earlier test
        // from showing up in the next one.
        PrefsHelper.instance = null;
        host = Robolectric.buildActivity(Host.class).setup().get();
        fragment = new InAppFragment();
        // commitNow adds the dialog synchronously so requireView works straight away; the idle
        // then runs any work the fragment posted while it was starting.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "INAPP_DIALOG").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(int id) {
        return fragment.requireView().findViewById(id);
    }

    @Test
    public void withoutBillingThePlansShowWithoutPricesAndPayGrantsNothing() {
        assertEquals(View.GONE, find(R.id.lvProductLoading).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.lvPricingList).getVisibility());
        assertEquals("", ((TextView) find(R.id.txt1_month)).getText().toString());
        assertEquals("", ((TextView) find(R.id.txt1_year)).getText().toString());

        find(R.id.rl_3_month).performClick();
        find(R.id.rl_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The three-month pick is recorded as plan 2 even though paying is refused with the
        // no-internet toast; no flag, callback or purchase entry results from it.
        assertEquals(2, fragment.selectedPlan);
        assertEquals(host.getString(R.string.err_no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsHelper.getInstance(host).prefs.getBoolean("isAdsDisabled", false));
        assertEquals(0, host.purchaseDone);
        assertTrue(fragment.purchasesMap.isEmpty());
    }

    @Test
    public void restoreWithoutBillingFindsNoPurchase() {
        find(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = fragment.requireView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(message);
        // With no billing connection, restore ends in this snackbar message, and the plan rows
        // stay enabled because nothing owned was found.
        assertEquals("Oops, No purchase found.", message.getText().toString());
        assertTrue(find(R.id.rl_1_month).isEnabled());
    }

    @Test
    public void acknowledgedPurchaseStoresTheFlagAndCallsOnPurchaseDone() {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // Response code 0 is the billing library's OK code. The flag is written at once, but
        // onPurchaseDone only fires after the looper has run for a second, so the count is checked
        // both before and after.
        new PurchaseUpdateListener(fragment).onAcknowledgePurchaseResponse(ok);

        assertTrue(PrefsHelper.getInstance(host).prefs.getBoolean("isAdsDisabled", false));
        assertEquals(0, host.purchaseDone);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, host.purchaseDone);
    }

    @Test
    public void failedAcknowledgementStoresNothing() {
        // A non-OK response leaves the flag unset and never calls back, even after the same
        // one-second wait.
        BillingResult error = BillingResult.newBuilder().setResponseCode(6).build();
        new PurchaseUpdateListener(fragment).onAcknowledgePurchaseResponse(error);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertFalse(PrefsHelper.getInstance(host).prefs.getBoolean("isAdsDisabled", false));
        assertEquals(0, host.purchaseDone);
    }

    /**
     * Builds a Purchase from the JSON form the billing library parses, with purchaseState 0, a
     * fixed token and the given acknowledged value.
     */
    private static Purchase purchase(String productId, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    @Test
    public void ownedPlanLocksThePlanButtonsAndShowsManage() throws Exception {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // An already acknowledged six-month purchase enters purchasesMap under its product id,
        // locks every plan row and swaps the pay button for manage.
        new PurchaseUpdateListener(fragment).onQueryPurchasesResponse(ok,
                Collections.singletonList(purchase("thumbnailmaker_app_six_month", true)));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment.purchasesMap.containsKey("thumbnailmaker_app_six_month"));
        assertFalse(find(R.id.rl_1_month).isEnabled());
        assertFalse(find(R.id.rl_6_month).isEnabled());
        assertEquals(View.GONE, find(R.id.rl_pay).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.rl_manage).getVisibility());
    }

    @Test
    public void boughtPurchaseIsNotAcknowledgedWithoutBilling() throws Exception {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // An unacknowledged purchase is still pending acknowledgement; with no client connected,
        // nothing is stored or reported even after a second.
        new PurchaseUpdateListener(fragment).onPurchasesUpdated(ok,
                Collections.singletonList(purchase("thumbnailmaker_app_one_month", false)));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertFalse(PrefsHelper.getInstance(host).prefs.getBoolean("isAdsDisabled", false));
        assertEquals(0, host.purchaseDone);
    }

    @Test
    public void closeCallsTheHostsOnClose() {
        // onClose is reported synchronously, so no looper idle is needed before the check.
        find(R.id.img_close).performClick();
        assertEquals(1, host.closed);
    }
}
