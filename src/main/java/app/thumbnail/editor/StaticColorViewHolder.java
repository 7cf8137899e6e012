/*
 * Holds the mode 1 static row's three cards and the layout that listeners give the select border;
 * the adapter assigns every field after construction, so all start null.
 */
package app.thumbnail.editor;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Static row (picker, eyedropper, transparent) of ColorPickerAdapter mode 1.
 */
public final class StaticColorViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public CardView card;
  public CardView canvasCard;
  public CardView transCard;
  public RelativeLayout layout;

  public StaticColorViewHolder(View itemView) {
    super(itemView);
  }
}
