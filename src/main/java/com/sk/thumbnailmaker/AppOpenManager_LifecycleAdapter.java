/*
 * Forwards lifecycle events to the wrapped AppOpenManager, calling its onStart for ON_START and
 * ignoring every other event.
 */
package com.sk.thumbnailmaker;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean callMethods, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A true flag returns before the event is checked, so onStart can run only when this flag
        // is false.
        if (callMethods) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // The logger guards against invoking the same callback twice
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                // With no logger, this call is made every time.
                this.appOpenManager.onStart();
            }
        }
    }
}
