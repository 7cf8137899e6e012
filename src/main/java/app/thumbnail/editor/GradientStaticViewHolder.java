package app.thumbnail.editor;

import android.view.View;

import app.palette.PaletteListener;
import app.thumbnail.ui.MultiTypeAdapter;

import com.sk.thumbnailmaker.R;

/**
 * First row of a gradient list: "none" (gradientView, framed while no gradient is selected)
 * clears the gradient, and the picker card opens the gradient picker.
 */
public final class GradientStaticViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
  public final MultiTypeAdapter owner;
  public final View gradientView;
  public final View pickerView;

  public GradientStaticViewHolder(MultiTypeAdapter owner, View itemView) {
    super(itemView);
    this.owner = owner;
    this.gradientView = itemView.findViewById(R.id.layNoneGradient);
    this.pickerView = itemView.findViewById(R.id.layPickGradient);
    this.gradientView.setOnClickListener(this);
    this.pickerView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    PaletteListener listener = (PaletteListener) owner.listener;
    if (listener == null) {
      return;
    }
    if (view.getId() == R.id.layNoneGradient) {
      owner.bestSelectedColor = null;
      listener.clearGradient();
      owner.notifyDataSetChanged();
    } else {
      listener.showGradientPicker();
    }
  }
}
