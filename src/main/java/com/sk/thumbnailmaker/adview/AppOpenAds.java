/*
 * Watches activity and whole-process lifecycles so that each time the app comes to the foreground
 * it tries to show an app-open ad on the most recently created activity. The constructor registers
 * both observers on the application. onActivityCreated and onActivityDestroyed keep
 * currentActivity up to date, and onStart checks the "isAdsDisabled" preference before calling
 * showAdIfAvailable. When no ad is available, the listener is told the show is complete and loadAd
 * is asked to load. loadAd sets isLoadingAd, which makes every later call return at once.
 */
package com.sk.thumbnailmaker.adview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sk.thumbnailmaker.MyApplication;

import java.util.Date;

import utils.AppPreferences;

public class AppOpenAds implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private long loadTime = 0;
    MyApplication myApplication;
    private boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    Activity currentActivity;

    public AppOpenAds(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }


    public void loadAd(Activity activity) {
        // isAdAvailable returns false here, so the isLoadingAd flag alone decides whether this
        // returns early.
        if (isLoadingAd || this.isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
    }


    private boolean isAdAvailable() {
        return false;
    }

    /**
     * Compares the milliseconds elapsed since loadTime with numHours hours. For example, numHours
     * 4 gives 4 × 3,600,000 = 14,400,000 ms, so a load 3 hours ago passes and one 5 hours ago
     * fails.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void showAdIfAvailable(final Activity activity, AppOpnenListener listener) {
        // The showing check comes first so that a second foreground event does not stack a second
        // ad.
        if (isShowingAd) {
            Log.d("LOG_TAG", "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable()) {
            Log.d("LOG_TAG", "The app open ad is not ready yet.");
            // The listener is still called when nothing is ready, so callers waiting on it can
            // continue, and only then is a load requested.
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }


    }

    public void showAdIfAvailable(final Activity activity) {
        // currentActivity can be null if the process starts before any activity is created or
        // after the recorded one is destroyed; that case skips the call and the listener entirely.
        if (activity != null) {
            // Show the ad (if available) when the main activity starts.
            showAdIfAvailable(activity, new AppOpnenListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only creation updates the reference, so this is the newest created activity, not
        // necessarily the one in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {


    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only for the recorded activity, so destroying an older activity
        // keeps the newer one and a destroyed one is not held.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.e("act", "==onStart");
        DefaultLifecycleObserver.super.onStart(owner);
        // The preference is read on every foreground start, so turning ads off applies at the next
        // start without rebuilding this object.
        if (!new AppPreferences(myApplication.getApplicationContext()).getBoolean("isAdsDisabled", false)) {
            showAdIfAvailable(currentActivity);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
