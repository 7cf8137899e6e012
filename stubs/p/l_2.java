// Stand-in for AppCompat's BaseMenuPresenter: w = its menu, y = its callback.
package p;

public class l_2 {
    public o.m_2 w;
    public o.x_2 y;
}
