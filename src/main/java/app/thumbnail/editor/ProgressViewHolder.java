/*
 * Bare RecyclerView holder whose container, image, progress bar and constraint-layout fields stay
 * null until the code that inflates the row assigns them.
 */
package app.thumbnail.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public RelativeLayout container;
  public ImageView thumbView;
  public ProgressBar progressBar;
  public ConstraintLayout contentLayout;

  public ProgressViewHolder(View itemView) {
    super(itemView);
  }
}
