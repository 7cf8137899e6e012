package app.list;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter over ItemHolder rows; e() redraws every row. */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final void e() {
        notifyDataSetChanged();
    }
}
