/*
 * Plain holder for one font grid cell, cached as the cell view's tag by FontListAdapter.
 */
package app.thumbnail.editor;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class FontItemHolder {
  public ImageView icon;

  public ProgressBar progressBar;

  public TextView label;
}
