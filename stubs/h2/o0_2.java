// Stand-in for RecyclerView.OnScrollListener under its shrunk name: d = onScrolled.
package h2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class o0_2 extends RecyclerView.OnScrollListener {
    public void d(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        d(recyclerView, dx, dy);
    }
}
