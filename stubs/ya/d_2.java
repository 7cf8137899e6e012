// Stand-in for draglistview's DragItemRecyclerView internals under shrunk names: J =
// findViewHolderForAdapterPosition, m1 the dragged position, k1 the drag item, u0 the drop finish.
package ya;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends RecyclerView {
    public int m1;
    public c_2 k1;

    public d_2(Context context) {
        super(context);
    }

    public RecyclerView.ViewHolder J(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public static void u0(d_2 view) {
    }
}
