/*
 * Tracks the activity in front through application lifecycle callbacks and keeps the state for app
 * open ads: the cached ad, its load time and loading and showing flags. When registered as a
 * lifecycle observer, each onStart offers an ad, but only while the tracked activity is Splash and
 * nothing is showing. An ad counts as available for four hours after it loads. showAdIfAvailable
 * calls the completion listener at once when an ad is already showing or none is available.
 * Otherwise the attached full-screen callback calls the listener on dismissal or failure and then
 * asks for a fresh load.
 */
package com.sk.thumbnailmaker.adview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sk.thumbnailmaker.activity.splash.Splash
import java.util.Date
import tracker.AdLoadTracker

/**
 * Loads and shows app open ads.
 */

class AppOpenAdManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    /**
     * Set and cleared together with isShowingAd in each callback below, so the two flags always
     * hold the same value.
     */
    private var isAdShowing = false

    /**
     * Stays 0 until the first successful load. The availability check also requires a non-null ad,
     * so the 0 value alone never makes an ad count as available.
     */
    private var loadTime = 0L

    private var currentActivity: Activity? = null
    init {
        // Registering in the initializer starts activity tracking as soon as the manager is
        // constructed.
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    private fun isAdAvailable(): Boolean = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * The comparison is strict. Loaded at time T and checked at T + 3h59m, the difference is
     * 14,340,000 ms, which is less than 14,400,000, so the result is true. At exactly T + 4h the
     * result is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun loadAd(context: Context) {
        // Skips a load while another is in progress or while a fresh ad is still cached.
        if (isLoadingAd || isAdAvailable()) return

        isLoadingAd = true

        val request = AdRequest.Builder().build()

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            // Storing the ad and stamping loadTime starts the four-hour availability window.
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(e: LoadAdError) {
                isLoadingAd = false
                val message = "Ad failed to load: ${e.message}"
            }
        }
        AdLoadTracker.record()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, the tracked activity is left unchanged, so activities started
        // during the ad do not replace it.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Compares by identity and clears the reference, so a destroyed activity is not kept.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * Process lifecycle callbacks; onStart is called when the app comes to foreground
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onAppForegrounded()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun onAppForegrounded() {
        currentActivity?.let {
            // Only a tracked Splash activity triggers an ad here, and the completion listener does
            // nothing.
            if (!isShowingAd && !isAdShowing && it is Splash ) {
                showAdIfAvailable(it, object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                })
            }
        }
    }

    /**
     * Try to show ad, or skip if not ready.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (isShowingAd) {
            onShowAdCompleteListener.onShowAdComplete()
            return
        }

        // With no usable ad, the caller is released at once and a load is started for next time.
        if (!isAdAvailable()) {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }

        val fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                // The ad is single-use, so it is dropped before the reload.
                appOpenAd = null
                isShowingAd = false
                isAdShowing = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowingAd = false
                isAdShowing = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
                isAdShowing = true
            }
        }

        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        AdLoadTracker.record()
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
    companion object {
        private const val AD_UNIT_ID = "TCc6Ckz"
        var enabled = true
    }
}
