/*
 * Puts an interstitial step in front of navigation. showAd stores the Intent and, when ads are
 * disabled or isLoad is false, starts it right away through openNext.
 */
package com.sk.thumbnailmaker.adview.unity;

import android.app.Activity;
import android.content.Intent;

import utils.AdConfig;
import utils.AppPreferences;

public class UnityInterstitial {
    boolean isLoad = false;
    Activity activity;
    private String adUnitId = "Interstitial_Android";
    Intent intent;

    public UnityInterstitial(Activity activity) {
        this.activity = activity;
        // Without AdConfig.adData the preference and flag checks are skipped, yet showAd still
        // works because it reads only the preference and isLoad.
        if (AdConfig.adData != null) {

            if (!new AppPreferences(activity).getBoolean("isAdsDisabled", false)) {
                if (AdConfig.adData.getFlag() == 6) {
                }


            }
        }
    }

    public void onInitializationComplete() {
        DisplayInterstitialAd();
    }

    public void DisplayInterstitialAd() {

    }


    public void showAd(Intent intent) {
        this.intent = intent;
        if (new AppPreferences(activity).getBoolean("isAdsDisabled", false)) {
            openNext();
        } else {
            if (!isLoad) {
                openNext();
            }
        }

    }


    public void openNext() {
        // A null intent means showAd was never called or was given null, and then no activity is
        // started.
        if (intent != null) activity.startActivity(intent);

    }


}
