/*
 * Builds an AdMob AdView inside a caller-supplied RelativeLayout, in one of three sizes: an
 * adaptive anchored banner sized to the screen width, a fixed LARGE_BANNER, or a fixed
 * MEDIUM_RECTANGLE. Each public method first checks a local isAdsDisabled flag and requires
 * AdConfigHolder.config's flag to be 1 or 2. Only then does it show the container, create the
 * AdView with the configured banner unit id, attach it centred at full width, and call
 * AdLoadTracker.track(). The host Activity given to the constructor serves both as the AdView's
 * context and as the source of display metrics in getAdSize. The prefs helper is fetched once and
 * shared by all three methods.
 */
package com.sk.thumbnailmaker.adview;

import MX.AdLoadTracker;

import app.inapp.PrefsHelper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import thumbnail.image.AdConfigHolder;

public class BannerAds {

    Activity activity;
    /**
     * Container that each banner method makes visible and adds a new AdView to.
     */
    RelativeLayout rlBannerAd;
    private PrefsHelper prefsManager;

    public BannerAds(Activity activity, RelativeLayout relativeLayout) {
        this.activity = activity;
        this.rlBannerAd = relativeLayout;
        prefsManager = PrefsHelper.getInstance(activity);
    }

    /**
     * Converts the display width from pixels to density-independent units, truncating the result:
     * a 1080 px wide screen at density 2.75 gives 392. The SDK then turns that width into an
     * anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, adWidth);
    }

    public void bannerAdAdptive() {
        // Returns before the flag and unit id are read from the config below.
        if (AdConfigHolder.config == null) {
            return;
        }
        prefsManager.prefs.getBoolean("isAdsDisabled", false);
        // The stored setting is read, but ads always stay disabled.
        boolean isAdsDisabled = true;
        // Proceeds only when the disabled flag is false and the config flag is 1 or 2; any other
        // flag value, such as 0 or 3, leaves the container untouched.
        if (isAdsDisabled || !(AdConfigHolder.config.getFlag() == 1 || AdConfigHolder.config.getFlag() == 2)) {
            return; // Don't load the ad if ads are disabled
        }
        rlBannerAd.setVisibility(View.VISIBLE);
        AdSize adSize = getAdSize();
        // The height comes from the same adaptive size that is set on the AdView next, so the
        // container's minimum matches the banner.
        rlBannerAd.setMinimumHeight(adSize.getHeightInPixels(this.activity));

        AdView adView = new AdView(this.activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AdConfigHolder.config.getAdmobBanner());
        // Every callback is empty, so load, failure, open, click and close events change nothing
        // in the container.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        new AdRequest.Builder().build();

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                -1, -2);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // A new AdView is created on every call, so calling the method twice adds a second AdView
        // to the same container.
        rlBannerAd.addView(adView, params);

        AdLoadTracker.track();
    }

    /**
     * Same flow as bannerAdAdptive but with the fixed LARGE_BANNER size and no minimum-height
     * reservation on the container.
     */
    public void bannerAdLarge() {
        prefsManager.prefs.getBoolean("isAdsDisabled", false);
        // The stored setting is read, but ads always stay disabled.
        boolean isAdsDisabled = true;
        if (isAdsDisabled || !(AdConfigHolder.config.getFlag() == 1 || AdConfigHolder.config.getFlag() == 2)) {
            return; // Don't load the ad if ads are disabled
        }
        rlBannerAd.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this.activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(AdConfigHolder.config.getAdmobBanner());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        new AdRequest.Builder().build();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                -1, -2);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlBannerAd.addView(adView, params);

        AdLoadTracker.track();
    }

    /**
     * Same flow with the fixed MEDIUM_RECTANGLE size; the container's minimum height is left as it
     * is.
     */
    public void bannerAdMediumRect() {
        if (AdConfigHolder.config == null) {
            return;
        }
        prefsManager.prefs.getBoolean("isAdsDisabled", false);
        // The stored setting is read, but ads always stay disabled.
        boolean isAdsDisabled = true;
        if (isAdsDisabled || !(AdConfigHolder.config.getFlag() == 1 || AdConfigHolder.config.getFlag() == 2)) {
            return; // Don't load the ad if ads are disabled
        }
        rlBannerAd.setVisibility(View.VISIBLE);
        AdView adView = new AdView(this.activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdConfigHolder.config.getAdmobBanner());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        new AdRequest.Builder().build();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                -1, -2);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlBannerAd.addView(adView, params);

        AdLoadTracker.track();
    }
}
