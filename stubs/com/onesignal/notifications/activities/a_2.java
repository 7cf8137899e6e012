// Stand-in for a OneSignal 5 notification-open task under its obfuscated name; it does nothing here.
package com.onesignal.notifications.activities;

public class a_2 {
    public static void b(a_2 task) {
    }
}
