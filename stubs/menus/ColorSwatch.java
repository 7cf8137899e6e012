// Stand-in for AppCompat's MenuBuilder: stopDispatchingItemsChanged / startDispatchingItemsChanged.
package menus;

import android.view.Menu;

public interface ColorSwatch extends Menu {
    void stopUpdates();

    void startUpdates();
}
