/*
 * Exercises the ad helpers in a state with no ad loaded, using a minimal FragmentActivity host and
 * a static AdConfigHolder.config whose flag is 1. setUp resets PrefsHelper's static instance,
 * installs the config and builds the host, and tearDown clears the config again. The tests check
 * four things: an interstitial step continues at once, banner views still lay out, an app-open
 * observer shows nothing on ON_START, and the privacy screen's back button finishes it.
 */
package com.sk.thumbnailmaker.adview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.sk.thumbnailmaker.AppOpenManager;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.PrivacyPolicyActivity;
import com.sk.thumbnailmaker.activity.model.Advertise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.inapp.PrefsHelper;
import thumbnail.image.AdConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A bare host screen. The app theme is set before super.onCreate, so views created with this
     * context resolve the app's theme attributes.
     */
    public static class Screen extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private Screen screen;

    @Before
    public void setUp() {
        // Drops any PrefsHelper instance cached by an earlier test, so it is rebuilt for this
        // test's application.
        PrefsHelper.instance = null;
        Advertise config = new Advertise();
        config.setFlag(1);
        // Flag 1 is put in the static holder that the ad helpers read; tearDown clears it.
        AdConfigHolder.config = config;
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void tearDown() {
        AdConfigHolder.config = null;
    }

    @Test
    public void interstitialStepContinuesAtOnce() {
        // A counter array the continuation lambda can increment.
        int[] next = {0};
        InterAds interAds = new InterAds(screen, () -> next[0]++);
        interAds.loadInter();
        interAds.showAd();
        // Exactly one call: with no interstitial loaded, showAd must run the continuation right
        // away and only once.
        assertEquals(1, next[0]);
    }

    @Test
    public void bannersLayOutWithoutAnAd() {
        FrameLayout root = new FrameLayout(screen);
        MyBannerView banner = new MyBannerView(screen);
        CustomSmartBannerAdView smartBanner = new CustomSmartBannerAdView(screen);
        RelativeLayout slot = new RelativeLayout(screen);
        root.addView(banner);
        root.addView(smartBanner);
        root.addView(slot);
        // Asks for an adaptive banner in slot; without an ad the slot must stay empty.
        new BannerAds(screen, slot).bannerAdAdptive();
        screen.setContentView(root);
        // Exact measure specs at 1080x1920 give every child a real measured size, which the height
        // assertion needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, slot.getChildCount());
        FrameLayout adContainer = smartBanner.findViewById(R.id.adContainer);
        // Even without an ad, the smart banner's adContainer holds one child and takes up height,
        // while MyBannerView hides itself.
        assertEquals(1, adContainer.getChildCount());
        assertTrue(smartBanner.getMeasuredHeight() > 0);
    }

    @Test
    public void appOpenObserverStartShowsNothing() {
        AppOpenManager manager = new AppOpenManager(screen.getApplication());
        int requests = MX.AdLoadTracker.requests;
        // The array lets the owner lambda return a registry created after it. createUnsafe skips
        // the main-thread checks a plain registry makes.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = LifecycleRegistry.createUnsafe(owner);
        lifecycle[0].addObserver(manager);
        // Only the lifecycle event is sent, with no activity in front. The manager must start no
        // screen and leave MX.AdLoadTracker.requests unchanged.
        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_START);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(requests, MX.AdLoadTracker.requests);
    }

    @Test
    public void privacyPolicyBackFinishesIt() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
