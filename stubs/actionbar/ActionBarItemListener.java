// Stand-in for AppCompat's ToolbarActionBar menu-item listener: the action bar whose window callback gets the item.
package actionbar;

import toolbar.PanelMenuHost;

public class ActionBarItemListener {
    public PanelMenuHost actionBar;
}
