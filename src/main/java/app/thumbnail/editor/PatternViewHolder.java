package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;

/** Shader row of MixedItemAdapter type 0; the adapter assigns its views. */
public final class PatternViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public ImageView patternImage;
  public View selectCard;
  public ImageView selectIcon;

  public PatternViewHolder(View itemView) {
    super(itemView);
  }
}
