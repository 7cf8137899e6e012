package app.holder;

import android.view.View;

import app.thumbnail.adapter.SimpleViewHolder;

/**
 * A holder for rows that bind nothing (loading and ad rows).
 */
public class BasicViewHolder extends SimpleViewHolder {
    public BasicViewHolder(View itemView) {
        super(itemView);
    }
}
