package ka;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row shown at the end of a list while its next page loads (layout progress_view).
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
