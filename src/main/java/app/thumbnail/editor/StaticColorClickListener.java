/*
 * Handles the transparent choice of the mode 1 static row: the owner's selection moves to this
 * index, the row gets the select border, the host receives action code 0 with Color.TRANSPARENT,
 * and every row rebinds.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailActivityCallback;

/** Mode 1: marks the static row and makes the selected texts' backgrounds transparent. */
public final class StaticColorClickListener implements View.OnClickListener {
  public final StaticColorViewHolder viewHolder;
  public final int index;
  public final ColorPickerAdapter owner;

  public StaticColorClickListener(ColorPickerAdapter owner, int index, StaticColorViewHolder viewHolder) {
    this.owner = owner;
    this.index = index;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    // Called while selectedPosition still holds the previous index, before the new one is stored.
    ColorPickerAdapter.unselectCardView(this.owner);
    owner.selectedPosition = this.index;
    this.viewHolder.layout.setBackgroundResource(com.sk.thumbnailmaker.R.drawable.ob_cs_select_border);
    ThumbnailActivityCallback callback = (ThumbnailActivityCallback) owner.host;
    if (callback != null) {
      callback.applyBorderColor(0, android.graphics.Color.TRANSPARENT);
    }
    owner.notifyDataSetChanged();
  }
}
