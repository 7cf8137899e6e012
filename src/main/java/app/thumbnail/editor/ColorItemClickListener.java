/*
 * Handles a tap on a mode 2 colour swatch: the owner's selection moves to this index, this row
 * shows the select border and tick, the host hears the swatch colour, and every row rebinds.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

/** Mode 2 twin of SelectItemClickListener: marks the swatch and reports code 0 with its colour. */
public final class ColorItemClickListener implements View.OnClickListener {
  public final ColorItemHolder viewHolder;
  public final int index;
  public final ColorPickerAdapter owner;

  public ColorItemClickListener(ColorPickerAdapter owner, int index, ColorItemHolder viewHolder) {
    this.owner = owner;
    this.index = index;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    // Called before selectedPosition changes, so the owner still holds the previous index when
    // unselectCanvasView runs.
    ColorPickerAdapter.unselectCanvasView(this.owner);
    owner.selectedPosition = this.index;
    this.viewHolder.layout.setBackgroundResource(com.sk.thumbnailmaker.R.drawable.ob_cs_select_border);
    this.viewHolder.icon.setVisibility(View.VISIBLE);
    ThumbnailCallback callback = (ThumbnailCallback) owner.host;
    if (callback != null) {
      callback.onValueChanged(0, (Integer) owner.colors.get(this.index));
    }
    owner.notifyDataSetChanged();
  }
}
