/*
 * Robolectric tests of the Splash screen against the local server that serverRule starts and
 * points AdConfigHolder's base URLs at. They cover three paths: a successful fetch of /api/config
 * stored in AdConfigHolder.config before MainActivity opens, a 500 reply that still opens
 * MainActivity, and an offline state that shows a dialog and sends no request. Splash makes its
 * request off the main thread, so awaitStartedActivity alternates main-looper idling with short
 * sleeps. AdConfigHolder.config is static and cleared before every test, so one test's fetched
 * config can't satisfy another's assertions.
 */
package com.sk.thumbnailmaker.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import androidx.startup.InitializationProvider;

import com.sk.thumbnailmaker.activity.mainactivity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import server.StandInServer;
import server.StandInServerRule;
import thumbnail.image.AdConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * A fresh server per test, so one test's route overrides and request log never reach the next.
     */
    @Rule
    public StandInServerRule serverRule = new StandInServerRule();

    @Before
    public void clearConfig() {
        // Without this reset, a config left by an earlier test would let assertNotNull pass even
        // if this run never fetched anything.
        AdConfigHolder.config = null;
    }

    /** Runs the main looper until Splash starts another screen (the request runs off the main thread). */
    private static Intent awaitStartedActivity(Splash splash) throws InterruptedException {
        // Bounded to 200 rounds of 25 ms, about five seconds. On timeout it returns null, so the
        // caller's assertNotNull fails instead of the test hanging.
        for (int i = 0; i < 200; i++) {
            // Runs callbacks the background request has posted back to the main thread; the next
            // activity is started from there.
            shadowOf(Looper.getMainLooper()).idle();
            // Peek leaves the intent queued, so a later check on the same shadow still sees it.
            Intent started = shadowOf(splash).peekNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void fetchesConfigThenOpensMainActivity() throws Exception {
        // setup() drives create, start and resume, which is where Splash begins its request.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        Intent started = awaitStartedActivity(splash);

        // The server records each request path, so this proves the config came over HTTP and not
        // from a cached value.
        assertTrue(serverRule.server().requests.contains("/api/config"));
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(AdConfigHolder.config);
        // The served config must carry flag 1 and a banner id equal to the app's own
        // banner_ad_unit_id string.
        assertEquals(1, AdConfigHolder.config.getFlag());
        assertEquals(splash.getString(com.sk.thumbnailmaker.R.string.banner_ad_unit_id),
                AdConfigHolder.config.getAdmobBanner());
    }

    @Test
    public void comingToTheForegroundOnSplashAsksForAnAppOpenAd() {
        // the manifest's startup provider, which the system creates before the first screen
        Robolectric.setupContentProvider(InitializationProvider.class, "com.sk.thumbnailmaker.androidx-startup");
        // Read before building Splash, so the assertion depends only on the increase and not on
        // the absolute count.
        int requests = MX.AdLoadTracker.requests;
        Robolectric.buildActivity(Splash.class).setup();
        // the process lifecycle outlives each test's application, so earlier tests' observers count too
        assertTrue(MX.AdLoadTracker.requests > requests);
    }

    @Test
    public void serverErrorStillOpensMainActivity() throws Exception {
        // Replaces the config route for this test only with a 500 status and an empty body.
        serverRule.server().route("/api/config",
                exchange -> StandInServer.send(exchange, 500, "text/plain", new byte[0]));
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // No config assertion follows, because on a 500 reply only the navigation to MainActivity
        // is required.
        Intent started = awaitStartedActivity(splash);

        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void offlineShowsDialogAndOkClosesSplash() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Splash must take its offline branch before any request is made.
        shadowOf(cm).setActiveNetworkInfo(null);

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // One idle is enough here: the dialog is shown on the main thread and no background work
        // runs.
        shadowOf(Looper.getMainLooper()).idle();

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connected?", dialog.getTitleText());
        // An empty request log proves the offline check happens before any network call.
        assertTrue(serverRule.server().requests.isEmpty());

        Button ok = dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        // Pressing OK must close Splash without starting MainActivity or any other screen.
        assertFalse(shadowOf(splash).peekNextStartedActivity() != null);
    }
}
