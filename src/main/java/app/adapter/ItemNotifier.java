package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Tells a paged list's adapter what the paging task changed in its items.
 */
public final class ItemNotifier {
    public final RecyclerView.Adapter adapter;
    public final List items;

    public ItemNotifier(RecyclerView.Adapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * The last count items were just appended; fullRebind redraws the whole list instead.
     */
    public final void notifyInserted(int count, boolean fullRebind) {
        if (fullRebind) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(items.size() - count, count);
        }
    }

    public final void notifyItemInserted(int position) {
        adapter.notifyItemInserted(position);
    }
}
