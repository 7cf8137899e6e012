package app.thumbnail.editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A titled row of a section list (adapter_snap): the title, "See more" and the horizontal list.
 * The title and "See more" are also read as snapTextView and seeMoreTextView.
 */
public class SnapViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView seeMoreText;
    public RecyclerView recyclerView;

    public SnapViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getSnapTextView() {
        return titleText;
    }

    public void setSnapTextView(TextView view) {
        titleText = view;
    }

    public TextView getSeeMoreTextView() {
        return seeMoreText;
    }

    public void setSeeMoreTextView(TextView view) {
        seeMoreText = view;
    }
}
