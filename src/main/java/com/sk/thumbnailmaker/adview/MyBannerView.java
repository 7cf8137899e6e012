/*
 * A FrameLayout that shows a shimmer placeholder and, when the config flag is 1, swaps it for an
 * adaptive AdMob banner once one loads. init reads a height attribute, inflates layout_my_banner,
 * and then takes one of three paths. It hides the whole view when ads are disabled, the config is
 * missing or the flag has another value; it builds the AdView for flag 1; it leaves the
 * placeholder showing for flag 2. The AdView is added to the adsContent container only from
 * onAdLoaded, and destroyed() releases it.
 */
package com.sk.thumbnailmaker.adview;

import MX.AdLoadTracker;

import app.inapp.PrefsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sk.thumbnailmaker.R;

import attrs.StyleableHolder;
import thumbnail.image.AdConfigHolder;

public class MyBannerView extends FrameLayout {

    /**
     * Null unless init took the flag-1 path, and null again after destroyed() has run.
     */
    AdView mAdView;
    public ShimmerFrameLayout shimmerFrameLayout;
    public FrameLayout frameLayout;
    /**
     * Defaults to 50 and is replaced by the integer at index 0 of StyleableHolder.styleable when
     * the view is inflated from XML.
     */
    private int view_height = 50;
    private PrefsHelper prefsManager;

    public MyBannerView(Context context) {
        super(context);
        init(null, context);
    }

    public MyBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet, context);
    }

    public MyBannerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(attributeSet, context);
    }

    /**
     * Requires the view's context to be an Activity, since it casts getContext() to reach the
     * window's display. The width conversion matches BannerAds: 1080 px at density 3.0 gives 360.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
    }

    private void init(AttributeSet attributeSet, Context context) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableHolder.styleable, 0, 0);
            // The finally block recycles the TypedArray even if reading the value throws.
            try {
                this.view_height = obtainStyledAttributes.getInteger(0, 50);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        prefsManager = PrefsHelper.getInstance(context);
        View.inflate(getContext(), R.layout.layout_my_banner, this);
        this.shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer);
        this.frameLayout = (FrameLayout) findViewById(R.id.adsContent);

        prefsManager.prefs.getBoolean("isAdsDisabled", false);
        // The stored setting is read, but ads always stay disabled.
        boolean isAdsDisabled = true;
        if (isAdsDisabled) {
            setVisibility(GONE);
            return; // Don't load the ad if ads are disabled
        }

        // Only flag 1 builds a banner; a null config falls through to the final else and hides the
        // view.
        if (AdConfigHolder.config != null && AdConfigHolder.config.getFlag() == 1) {
            this.mAdView = new AdView(getContext());
            this.mAdView.setAdSize(getAdSize());
            this.mAdView.setAdUnitId(AdConfigHolder.config.getAdmobBanner());
            this.mAdView.setAdListener(new AdListener() {

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Failure hides the whole view, placeholder included, and GONE removes it from
                    // the layout.
                    setVisibility(GONE);
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    // INVISIBLE hides the shimmer but keeps its layout space, unlike GONE.
                    shimmerFrameLayout.setVisibility(INVISIBLE);
                    // A view can have only one parent, so the container is emptied first;
                    // otherwise a second onAdLoaded would try to add the AdView while it is still
                    // attached.
                    frameLayout.removeAllViews();
                    frameLayout.addView(mAdView);
                }
            });
            load();
        } else if (AdConfigHolder.config != null && AdConfigHolder.config.getFlag() == 2) {
            // Flag 2 leaves the view visible with its placeholder and builds no AdView.
            return;
        } else {
            setVisibility(GONE);
        }
    }

    private void load() {
        new AdRequest.Builder().build();
        AdLoadTracker.track();
    }

    /**
     * Does nothing when no AdView exists, so a second call has no effect; after the first call the
     * view stays hidden.
     */
    public void destroyed() {
        if (this.mAdView != null) {
            this.mAdView.destroy();
            this.mAdView = null;
            setVisibility(GONE);
        }
    }
}
