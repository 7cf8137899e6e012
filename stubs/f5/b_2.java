// Stand-in for GravitySnapHelper under its obfuscated name: l = max fling distance, m = scroll
// milliseconds per inch (applied on attach), a = attachToRecyclerView.
package f5;

import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class b_2 extends GravitySnapHelper {
    public int l = FLING_DISTANCE_DISABLE;
    public float m = 100f;

    public b_2(int gravity, a_2 listener) {
        super(gravity, listener);
    }

    public void a(RecyclerView recyclerView) {
        setMaxFlingDistance(l);
        setScrollMsPerInch(m);
        attachToRecyclerView(recyclerView);
    }
}
