package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list filled from the server. requestFinished is set once the request ends, and e() redraws the
 * list (and its loading footer).
 */
public abstract class OnlineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public boolean requestFinished;

    public final void e() {
        notifyDataSetChanged();
    }
}
