// Stand-in for OneSignal 5's application service under its obfuscated name: the calls the kind
// bags make; OneSignal is not set up in this app build, so they do nothing.
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.d_2;

public class b_2 {
    public static void d(d_2 waiter) {
    }

    public static void f(b_2 service, Runnable action, b_2 other) {
    }
}
