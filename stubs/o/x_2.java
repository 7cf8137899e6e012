// Stand-in for AppCompat's MenuPresenter.Callback: n = onOpenSubMenu, c = onCloseMenu.
package o;

public interface x_2 {
    boolean n(m_2 menu);

    void c(m_2 menu, boolean allMenusAreClosing);
}
