package app.thumbnail.adapter;

import android.view.View;

/**
 * A holder for rows that bind nothing (loading and ad rows).
 */
public class SimpleViewHolder extends h2.z0 {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
