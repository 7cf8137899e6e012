// Stand-in for androidx.fragment's special-effects controller: a = its container.
package p1;

import android.view.ViewGroup;

public class g_2 {
    public ViewGroup a;
}
