// Stand-in for AppCompat's MenuBuilder.Callback: i = onMenuItemSelected, s = onMenuModeChange.
package o;

import android.view.MenuItem;

public interface k {
    boolean i(m_2 menu, MenuItem item);

    void s(m_2 menu);
}
