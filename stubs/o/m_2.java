// Stand-in for AppCompat's MenuBuilder under its shrunk name: k = getRootMenu, c = close(allMenusAreClosing).
package o;

import android.view.Menu;

public interface m_2 extends Menu {
    m_2 k();

    void c(boolean allMenusAreClosing);
}
