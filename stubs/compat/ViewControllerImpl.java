// Stand-in for androidx.core's WindowInsetsControllerCompat implementation on API 30+: the view it controls.
package compat;

import android.view.View;

public class ViewControllerImpl {
    public final int kind;
    public View view;

    public ViewControllerImpl(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
