// Stand-in for AppCompat's DrawableContainer: animate steps its fade.
package graphics;

import android.graphics.drawable.DrawableContainer;

public class FadingDrawable extends DrawableContainer {
    public void animate(boolean schedule) {
    }
}
