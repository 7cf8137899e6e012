package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;


/**
 * A saved-image cell of MultiTypeAdapter mode 3; the adapter fills the two views.
 */
public final class PosterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView posterImage;
    public ImageView deleteButton;

    public PosterViewHolder(View itemView) {
        super(itemView);
    }
}
