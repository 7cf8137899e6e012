package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holder for ThumbnailStripAdapter type 0; fields are filled in onCreateViewHolder after inflation.
 */
public final class ImageItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public ImageView thumbnail;
  public ImageView selectMark;
  public LinearLayout container;

  public ImageItemHolder(View itemView) {
    super(itemView);
  }
}
