// Stand-in for OneSignal's in-app message model under its obfuscated name: only the type InAppMessageDataSource names.
package com.onesignal.inAppMessages.internal;

public class a_2 {
}
