// Stand-in for Firebase Crashlytics' set-custom-key task: stores key and value on the core.
package com.google.firebase.crashlytics.internal.common;

public final class c_2 implements Runnable {
    private final CrashlyticsCore core;
    private final String key;
    private final String value;

    public c_2(CrashlyticsCore core, String key, String value) {
        this.core = core;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        core.customKeys.put(key, value);
    }
}
