/*
 * Routes the MobileAds initialization-complete callback by an integer kind fixed at construction.
 * Kind 0 hands the status to CustomSmartBannerAdView.handleInitStatus, and any other kind only
 * reads MyApplication.TAG into a local and returns.
 */
package com.sk.thumbnailmaker.adview;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sk.thumbnailmaker.MyApplication;

// Shared initialization callback; the kind selects which caller's handler runs.
public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int kind;

    public InitCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (kind) {
            case 0:
                CustomSmartBannerAdView.handleInitStatus(initializationStatus);
                return;
            default: {
                String w = MyApplication.TAG;
                return;
            }
        }
    }
}
