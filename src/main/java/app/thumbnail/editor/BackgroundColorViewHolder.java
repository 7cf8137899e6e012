package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Colour row of ColorPickerAdapter mode 1; the adapter assigns its views.
 */
public final class BackgroundColorViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public ImageView icon;
  public CardView card;
  public RelativeLayout layout;

  public BackgroundColorViewHolder(View itemView) {
    super(itemView);
  }
}
