package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of an ItemAdapter. */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
