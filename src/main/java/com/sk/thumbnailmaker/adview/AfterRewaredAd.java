/*
 * Declares two no-argument callbacks, getCloseVideo and getNoAdsAvailable, for implementers to
 * receive.
 */
package com.sk.thumbnailmaker.adview;

public interface AfterRewaredAd {
    void getCloseVideo();
    void getNoAdsAvailable();
}
