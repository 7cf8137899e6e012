/*
 * Handles the transparent choice of the mode 2 static row: the owner's selection moves to this
 * index, the row gets the select border, the host hears Color.TRANSPARENT and every row rebinds.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

/** Mode 2 twin of OptionClickListener: marks the static row and reports code 3, transparent. */
public final class TransColorClickListener implements View.OnClickListener {
  public final StaticTransColorHolder viewHolder;
  public final int index;
  public final ColorPickerAdapter owner;

  public TransColorClickListener(ColorPickerAdapter owner, int index, StaticTransColorHolder viewHolder) {
    this.owner = owner;
    this.index = index;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    // Runs before the new index is stored, so the owner still holds the previous selection at this
    // call.
    ColorPickerAdapter.unselectCanvasView(this.owner);
    owner.selectedPosition = this.index;
    this.viewHolder.layout.setBackgroundResource(com.sk.thumbnailmaker.R.drawable.ob_cs_select_border);
    ThumbnailCallback callback = (ThumbnailCallback) owner.host;
    if (callback != null) {
      callback.onValueChanged(3, android.graphics.Color.TRANSPARENT);
    }
    owner.notifyDataSetChanged();
  }
}
