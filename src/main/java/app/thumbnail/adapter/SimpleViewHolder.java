package app.thumbnail.adapter;

import android.view.View;

/**
 * A holder for rows that bind nothing (loading and ad rows).
 */
public class SimpleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
