package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Background row of ThumbnailStripAdapter; the adapter assigns its views. */
public final class BackgroundItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public ImageView image;
  public ImageView selectMark;
  public LinearLayout container;

  public BackgroundItemHolder(View itemView) {
    super(itemView);
  }
}
