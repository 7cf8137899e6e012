/*
 * Keeps the activity and, only when AdConfig.adData is set, the bottom banner container. Banner
 * handling is further gated by the "isAdsDisabled" preference and by flag value 6 together with
 * isfromFront.
 */
package com.sk.thumbnailmaker.adview.unity;

import android.app.Activity;
import android.widget.RelativeLayout;

import utils.AdConfig;
import utils.AppPreferences;

public class UnityBanner {

    RelativeLayout bottomBannerView;
    Activity activity;
    String bottomAdUnitId = "th_banner_ads";

    public UnityBanner(Activity act, final RelativeLayout bottomBannerView, boolean isfromFront) {
        this.activity = act;
        if (AdConfig.adData != null) {
            this.bottomBannerView = bottomBannerView;
            if (!new AppPreferences(act).getBoolean("isAdsDisabled", false)) {
                if (AdConfig.adData.getFlag() == 6 && isfromFront) {
                }


            }
        }
    }


}
