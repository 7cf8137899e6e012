package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Colour row of ColorPickerAdapter mode 2; the adapter assigns its views.
 */
public final class ColorItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public ImageView icon;
  public CardView card;
  public RelativeLayout layout;

  public ColorItemHolder(View itemView) {
    super(itemView);
  }
}
