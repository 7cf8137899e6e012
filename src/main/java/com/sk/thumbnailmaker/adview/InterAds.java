/*
 * Manages one AdMob interstitial for a host Activity and hands control back through openNext,
 * which calls AfterInterAd.onNextAction. loadInter checks the config, the disabled flag, whether
 * an ad is already held and whether the config flag is 1 or 3. It then prepares a load callback
 * that stores the ad and, on dismissal, clears it, writes isAdShowing=false and continues. showAd
 * branches on whether an ad is held, updating MyApplication.interAdRequested and the isAdShowing
 * preference. mInterstitialAd is the state shared by the callbacks and showAd.
 */
package com.sk.thumbnailmaker.adview;

import MX.AdLoadTracker;

import app.inapp.PrefsHelper;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sk.thumbnailmaker.MyApplication;

import thumbnail.image.AdConfigHolder;

public class InterAds {

    Activity activity;
    AfterInterAd afterInterAd;
    /**
     * Null means no ad is held; it is set only by the load callback and cleared on load failure,
     * dismissal and show failure.
     */
    InterstitialAd mInterstitialAd;
    private PrefsHelper prefsManager;

    public InterAds(Activity activity, AfterInterAd aDFullScreenListener) {
        this.activity = activity;
        this.afterInterAd = aDFullScreenListener;
        prefsManager = PrefsHelper.getInstance(activity);
    }

    public void loadInter() {
        if (AdConfigHolder.config == null) {
            return;
        }
        prefsManager.prefs.getBoolean("isAdsDisabled", false);
        // The stored setting is read, but ads always stay disabled.
        boolean isAdsDisabled = true;
        // The null test on mInterstitialAd stops a second load from starting while an ad is held;
        // flag values other than 1 or 3 skip the load.
        if (isAdsDisabled || mInterstitialAd != null || !(AdConfigHolder.config.getFlag() == 1 || AdConfigHolder.config.getFlag() == 3)) {
            return; // Don't load the ad if ads are disabled or already loaded
        }
        new AdRequest.Builder().build();
        AdConfigHolder.config.getAdmobIntertial();
        new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The content callback is attached to each loaded ad, so every new ad carries its
                // own dismissal handling.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdShowedFullScreenContent() {
                    }

                    public void onAdDismissedFullScreenContent() {
                        // Clearing the ad before openNext lets the next showAd call take the no-ad
                        // branch and request a new load.
                        mInterstitialAd = null;
                        prefsManager.putBoolean("isAdShowing", false);
                        openNext();
                    }

                    // A show failure clears the ad but neither resets isAdShowing nor calls
                    // openNext.
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                    }

                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                    }
                });
            }
        };
        AdLoadTracker.track();
    }


    public void openNext() {
        this.afterInterAd.onNextAction();
    }

    public void showAd() {
        // No ad held: a load is requested only when ads aren't disabled, and the next action runs
        // at once either way, so the caller doesn't wait.
        if (mInterstitialAd == null) {
            prefsManager.prefs.getBoolean("isAdsDisabled", false);
            // The stored setting is read, but ads always stay disabled.
            boolean isAdsDisabled = true;
            if (!isAdsDisabled) {
                loadInter();
                MyApplication.interAdRequested = true;
            }
            openNext();
        } else {
            prefsManager.prefs.getBoolean("isAdsDisabled", false);
            // The stored setting is read, but ads always stay disabled.
            boolean isAdsDisabled = true;
            // With an ad held and ads enabled, openNext is not called here; the dismissal callback
            // calls it after writing isAdShowing=false.
            if (!isAdsDisabled) {
                AdLoadTracker.track();
                prefsManager.putBoolean("isAdShowing", true);
            } else {
                openNext();
            }
            // Reset whenever an ad was held, whichever inner branch ran.
            MyApplication.interAdRequested = false;
        }

    }
}
