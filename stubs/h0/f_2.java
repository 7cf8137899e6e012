// Stand-in for androidx.core's ActivityRecreator lifecycle-check callbacks: the activity being recreated.
package h0;

import android.app.Activity;

import lifecycle.LifecycleCallbacks;

public class f_2 extends LifecycleCallbacks {
    public f_2(Activity activity) {
        this.activity = activity;
    }
}
