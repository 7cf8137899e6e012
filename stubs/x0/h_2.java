// Stand-in for androidx.core's AutoScrollHelper (its list-view variant) under its shrunk name: w is the
// target view, u the clamped scroller, I/G/H the animating/needs-reset/needs-cancel flags, K the list
// scrolled, e() canTargetScroll. ThumbnailTask2 case 2 is its scroll-animation runnable.
package x0;

import android.widget.ListView;

public abstract class h_2 {
    public p.r1_2 w;
    public a_2 u;
    public boolean I;
    public boolean G;
    public boolean H;
    public ListView K;

    public abstract boolean e();
}
