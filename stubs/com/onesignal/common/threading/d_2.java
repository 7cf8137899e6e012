// Stand-in for a OneSignal 5 threading helper under its obfuscated name (OneSignal is not served here).
package com.onesignal.common.threading;

public class d_2 {
}
