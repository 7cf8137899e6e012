// Stand-in for Crashlytics' Logger: a = the default logger, b = debug.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    public static final Logger a = new Logger();

    public void b(String text, Throwable error) {
        Log.d("FirebaseCrashlytics", text, error);
    }
}
