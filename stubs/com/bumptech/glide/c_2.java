// Stand-in for an obfuscated holder of merged helpers: B is the app's premium-flag write (the
// subscription state that the ad and watermark checks read), x hands an undeliverable error to
// RxJava's error hook.
package com.bumptech.glide;

import app.inapp.PrefsHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class c_2 {
    private c_2() {
    }

    public static void B(PrefsHelper prefsHelper, boolean purchased) {
        prefsHelper.putBoolean("isAdsDisabled", purchased);
        prefsHelper.putBoolean("removeWatermark", purchased);
    }

    public static void x(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
