// Stand-in for OneSignal 5's PermissionsActivity: the permission-result call the kind bags make;
// it does nothing here.
package com.onesignal.core.activities;

import android.app.Activity;

public class PermissionsActivity extends Activity {
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
    }
}
