/*
 * Holds the mode 2 static row's three cards and its layout, which TransColorClickListener gives
 * the select border; the adapter assigns all fields after construction.
 */
package app.thumbnail.editor;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Static row (picker, eyedropper, transparent) of ColorPickerAdapter mode 2.
 */
public final class StaticTransColorHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public CardView card;
  public CardView canvasCard;
  public CardView transCard;
  public RelativeLayout layout;

  public StaticTransColorHolder(View itemView) {
    super(itemView);
  }
}
