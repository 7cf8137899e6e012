// Stand-in for AppCompat's ToolbarActionBar: its window callback and panel menu.
package toolbar;

import android.view.Menu;
import android.view.Window;

public abstract class PanelMenuHost {
    public Window.Callback windowCallback;

    public abstract Menu obtainMenu();
}
