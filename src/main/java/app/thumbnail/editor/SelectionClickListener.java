/*
 * Moves the strip selection to index by redrawing only the old row and the new row. A tap on the
 * row that is already selected redraws that one row twice.
 */
package app.thumbnail.editor;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {

  public final int index;
  public final ThumbnailStripAdapter adapter;

  public SelectionClickListener(ThumbnailStripAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    int previous = adapter.selected;
    this.adapter.notifyItemChanged(previous);
    adapter.selected = this.index;
    this.adapter.notifyItemChanged(adapter.selected);
  }
}
