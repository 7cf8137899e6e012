// Stand-in for draglistview's DragItem under its shrunk name: a is the drag view, e/f its x/y,
// animated through setX/setY.
package ya;

import android.view.View;

public class c_2 {
    public View a;
    public float e;
    public float f;

    public void setX(float x) {
        e = x;
    }

    public void setY(float y) {
        f = y;
    }
}
