// Stand-in for androidx.core's WindowInsetsControllerCompat implementation before API 30.
package legacy;

import android.view.View;

public class LegacyViewController {
    public final int kind;
    public final View view;

    public LegacyViewController(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
