// Stand-in for Crashlytics' native component: only the type MultiplexCallback hands on.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
