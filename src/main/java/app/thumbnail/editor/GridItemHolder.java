package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;

/**
 * A grid cell holding one image.
 */
public class GridItemHolder extends h2.z0 {
    public ImageView imageView;

    public GridItemHolder(View itemView) {
        super(itemView);
    }
}
