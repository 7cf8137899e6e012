package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;


/**
 * A saved-image cell of MultiTypeAdapter mode 4 (a MediaStore Uri); the adapter fills the two views.
 */
public final class UriPosterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView posterImage;
    public ImageView deleteButton;

    public UriPosterViewHolder(View itemView) {
        super(itemView);
    }
}
