package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;

/**
 * A grid cell holding one image.
 */
public class GridItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView imageView;

    public GridItemHolder(View itemView) {
        super(itemView);
    }
}
