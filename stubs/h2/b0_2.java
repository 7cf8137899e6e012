// Stand-in for RecyclerView.Adapter under its shrunk names: hands the served adapter's calls on to
// b (getItemCount), c (getItemId), d (getItemViewType), h (onAttachedToRecyclerView), i (onBindViewHolder) and
// j (onCreateViewHolder); e, f and g are notifyDataSetChanged, notifyItemChanged and
// notifyItemInserted.
package h2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class b0_2 extends RecyclerView.Adapter<z0> {

    public abstract int b();

    public long c(int position) {
        return RecyclerView.NO_ID;
    }

    public int d(int position) {
        return 0;
    }

    public void h(RecyclerView recyclerView) {
    }

    public abstract void i(z0 holder, int position);

    public abstract z0 j(ViewGroup parent, int viewType);

    public void a(int position) {
    }

    public final void e() {
        notifyDataSetChanged();
    }

    public final void f(int position) {
        notifyItemChanged(position);
    }

    public final void g(int position) {
        notifyItemInserted(position);
    }

    @Override
    public final int getItemCount() {
        return b();
    }

    @Override
    public final long getItemId(int position) {
        return c(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        h(recyclerView);
    }

    @Override
    public final void onBindViewHolder(@NonNull z0 holder, int position) {
        i(holder, position);
    }

    @NonNull
    @Override
    public final z0 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return j(parent, viewType);
    }
}
