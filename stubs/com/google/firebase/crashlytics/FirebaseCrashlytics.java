// Stand-in for Firebase Crashlytics (not served here): custom keys are kept in memory, nothing is sent.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.c_2;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        core.o.a.a(new c_2(core, key, value));
    }

    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }
}
