package com.sk.thumbnailmaker.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Slot for a native ad. It stays hidden until showNativeAd hands it a loaded ad, then shows the
 * ad's headline and body.
 */
public class MyNativeView extends FrameLayout {
    public NativeAd nativeAd;
    public final TextView adText;

    public MyNativeView(Context context) {
        this(context, null);
    }

    public MyNativeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        adText = new TextView(context);
        addView(adText);
        setVisibility(GONE);
    }

    public static void showNativeAd(MyNativeView view, NativeAd ad) {
        // A new ad replaces the one shown before.
        if (view.nativeAd != null) {
            view.nativeAd.destroy();
        }
        view.nativeAd = ad;
        String body = ad.getBody();
        view.adText.setText(body == null ? ad.getHeadline() : ad.getHeadline() + "\n" + body);
        view.setVisibility(VISIBLE);
    }
}
