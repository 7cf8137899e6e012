/*
 * Bare RecyclerView holder. Its icon, card and layout fields stay null until the code that creates
 * the row assigns them.
 */
package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class CardItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public ImageView icon;
  public CardView card;
  public RelativeLayout layout;

  public CardItemHolder(View itemView) {
    super(itemView);
  }
}
