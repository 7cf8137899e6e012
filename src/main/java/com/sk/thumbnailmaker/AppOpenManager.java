package com.sk.thumbnailmaker;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sk.thumbnailmaker.adview.AppOpenAdManager;

/**
 * The app-open ad observer MyApplication registers for the whole process. Each time the app comes
 * to the foreground, AppOpenManager_LifecycleAdapter calls onStart, which asks the one app-open ad
 * manager it builds to show an ad if one is loaded.
 */
public class AppOpenManager implements LifecycleObserver {
    public final AppOpenAdManager appOpenAdManager;

    public AppOpenManager(Application application) {
        appOpenAdManager = new AppOpenAdManager(application);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        appOpenAdManager.onAppForegrounded();
    }
}
