// Stand-in for RecyclerView's PagerSnapHelper under its shrunk name; a = attachToRecyclerView, the
// int names the kind of the merged original.
package h2;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class v_2 extends PagerSnapHelper {
    public v_2(int kind) {
    }

    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
