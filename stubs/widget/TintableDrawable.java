// Stand-in for AppCompat's DropDownListView: its pending click action and drawable-state refresh.
package widget;

public abstract class TintableDrawable {
    public Object pendingAction;

    public abstract void drawableStateChanged();
}
