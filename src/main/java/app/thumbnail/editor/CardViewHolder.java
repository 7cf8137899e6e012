/*
 * Bare RecyclerView holder with three card fields and a layout, all null until assigned.
 * OptionClickListener borders that layout when its card is tapped.
 */
package app.thumbnail.editor;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public CardView card;
  public CardView cardSelect;
  public CardView transCard;

  public RelativeLayout layout;

  public CardViewHolder(View itemView) {
    super(itemView);
  }
}
