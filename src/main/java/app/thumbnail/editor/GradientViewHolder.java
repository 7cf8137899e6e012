/*
 * Holder for one gradient swatch in a MultiTypeAdapter list that handles its own taps. The row and
 * its check-mark image share one click handler. A tap on the row looks up the GradientColor at the
 * bound position in the owner's objectList, stores it as the owner's bestSelectedColor, hands it
 * to the owner's GradientListener and redraws the whole list.
 */
package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.listeners.GradientListener;
import app.thumbnail.ui.MultiTypeAdapter;

import com.sk.thumbnailmaker.activity.model.GradientColor;

import java.util.ArrayList;

public final class GradientViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
  implements View.OnClickListener {

  public final ImageView selectRight;
  public final CardView selectCard;
  public final ImageView gradientView;
  public final ImageView proLabel;
  public final ImageView selectHint;
  public final MultiTypeAdapter owner;

  public GradientViewHolder(MultiTypeAdapter ownerAdapter, View itemView) {
    super(itemView);
    this.owner = ownerAdapter;
    itemView.setOnClickListener(this);

    this.gradientView = itemView.findViewById(com.sk.thumbnailmaker.R.id.layGradient);
    this.selectHint = itemView.findViewById(com.sk.thumbnailmaker.R.id.imgSelectGradient);

    this.selectCard = itemView.findViewById(com.sk.thumbnailmaker.R.id.laySelectGradient);
    this.selectRight = itemView.findViewById(com.sk.thumbnailmaker.R.id.imgSelectRight);
    this.proLabel = itemView.findViewById(com.sk.thumbnailmaker.R.id.proLabel);
    this.selectRight.setOnClickListener(this);

  }

  @Override
  public void onClick(View view) {
    ArrayList gradient = (ArrayList) this.owner.objectList;

    // Taps that land on the check-mark image end here without changing the selection.
    if (view.getId() == com.sk.thumbnailmaker.R.id.imgSelectRight) {
      return;
    }

    int position = this.getBindingAdapterPosition();
    // -1 means the holder is not bound to a position at the moment, e.g. while its row is being
    // removed.
    if (position == -1) return;

    // Skips a list that is null or has shrunk since this row was bound.
    if (gradient != null && position < gradient.size()) {

      GradientColor gradientColor = (GradientColor) gradient.get(position);
      GradientListener host = (GradientListener) owner.listener;
      // Without a listener nothing is stored or redrawn, so bestSelectedColor keeps its previous
      // value.
      if (host != null) {
        this.owner.bestSelectedColor = gradientColor;
        host.onGradientSelected(gradientColor);
        // The check mark shows on this holder right away, before the owner rebinds.
        selectRight.setVisibility(android.view.View.VISIBLE);
        this.owner.notifyDataSetChanged();
      }
    }
  }
}
