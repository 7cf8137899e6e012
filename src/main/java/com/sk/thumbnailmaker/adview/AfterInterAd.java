package com.sk.thumbnailmaker.adview;

/**
 * The screen an interstitial stands before: onNextAction runs when the ad step is over, whether or
 * not an ad was shown.
 */
public interface AfterInterAd {
    void onNextAction();
}
