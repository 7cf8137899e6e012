// Stand-in for OneSignal 5's purchase tracker under its obfuscated name; it does nothing here.
package com.onesignal.core.internal.purchases.impl;

public class a_2 {
    public static void a(a_2 tracker) {
    }
}
