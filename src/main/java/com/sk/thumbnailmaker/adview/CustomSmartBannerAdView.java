/*
 * A FrameLayout that inflates custom_smart_banner into itself and hosts an adaptive AdMob banner
 * in its adContainer child, alongside a progress placeholder and a cancel button. Construction
 * initializes MobileAds through an InitCompleteListener of kind 0, sizes the AdView to the screen
 * width minus this view's horizontal padding, and starts the first load at once. The ad listener
 * hides the placeholder whether the load succeeds or fails, and makes the AdView visible only on
 * success. Cancel clicks go to an optional OnAdClickListener, and loadAd() lets callers request a
 * fresh ad.
 */
package com.sk.thumbnailmaker.adview;

import MX.AdLoadTracker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.sk.thumbnailmaker.R;

public class CustomSmartBannerAdView extends FrameLayout {

    private AdView adView;
    private ProgressBar loadingPlaceholder;
    private ImageButton cancelButton;
    /**
     * Stays null until setOnAdClickListener is called; cancel clicks are dropped while it is null.
     */
    private OnAdClickListener onAdClickListener;

    public CustomSmartBannerAdView(Context context) {
        super(context);
        init(context);
    }

    public CustomSmartBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSmartBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by all three constructors. The layout is inflated first because the placeholder,
     * cancel button and adContainer are looked up from it; the AdView itself is created in code,
     * not inflated.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_smart_banner, this, true);

        adView = new AdView(context);
        loadingPlaceholder = findViewById(R.id.loadingPlaceholder);
        cancelButton = findViewById(R.id.cancelButton); // Find the cancel button

        // Kind 0 routes the completion callback to handleInitStatus; the load below is issued
        // without waiting for that callback.
        MobileAds.initialize(context, new InitCompleteListener(0));

        // Runs after super() has applied any padding from XML attributes, so that padding is
        // subtracted from the width.
        AdSize adSize = calculateAdSize(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadingPlaceholder.setVisibility(GONE);
                adView.setVisibility(VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                loadingPlaceholder.setVisibility(GONE);
            }
        });

        adView.loadAd(new AdRequest.Builder().build());
        AdLoadTracker.track();

        FrameLayout adContainer = findViewById(R.id.adContainer);
        adContainer.addView(adView);

        // Set up cancel button click event
        cancelButton.setOnClickListener(view -> {
            if (onAdClickListener != null) {
                onAdClickListener.onCancelClicked();
            }
        });
    }

    static void handleInitStatus(InitializationStatus status) {
    }

    /** The cancel button's click (DispatchClickListener kind 0): reported to the listener, if any. */
    static void handleCancelClick(CustomSmartBannerAdView view, View clicked) {
        // Forwards to the listener with the same null guard as the lambda in init, with the view
        // passed in explicitly.
        if (view.onAdClickListener != null) {
            view.onAdClickListener.onCancelClicked();
        }
    }

    /**
     * Uses the resource display metrics and subtracts padding: a 1080 px width with 16 px padding
     * on each side at density 2.0 gives (1080 - 32) / 2 = 524 dp.
     */
    private AdSize calculateAdSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels - getPaddingLeft() - getPaddingRight();
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Shows the placeholder again; the listener registered in init hides it when this request
     * succeeds or fails.
     */
    public void loadAd() {
        loadingPlaceholder.setVisibility(VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
        AdLoadTracker.track();
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.onAdClickListener = listener;
    }

    /**
     * Implemented by hosts that react to the cancel button; beyond forwarding the click, the view
     * does nothing on cancel.
     */
    public interface OnAdClickListener {
        void onCancelClicked();
    }
}
