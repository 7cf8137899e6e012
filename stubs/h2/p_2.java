// Stand-in for GridLayoutManager.SpanSizeLookup under its shrunk name: j = getSpanSize.
package h2;

import androidx.recyclerview.widget.GridLayoutManager;

public abstract class p_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int j(int position);

    @Override
    public int getSpanSize(int position) {
        return j(position);
    }
}
