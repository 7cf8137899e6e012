// Stand-in for AppCompat's two menu callbacks under one name: MenuBuilder.Callback (onItemSelected, onModeChange) and MenuPresenter.Callback (onCloseMenu, onOpenSubMenu).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    default boolean onItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    default void onModeChange(MenuModel menu) {
    }

    default void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    default boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }
}
