// Stand-in for AppCompat's MenuBuilder as the merged menu callbacks take it.
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
