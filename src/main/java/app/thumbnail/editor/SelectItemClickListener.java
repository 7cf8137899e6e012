/*
 * Selects the color swatch at index in a ColorPickerAdapter. It clears the stroke selection,
 * records index as selectedPosition, and borders this holder and shows its icon immediately. It
 * then sends the host code 0 with the color at that index and redraws all rows.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

public final class SelectItemClickListener implements View.OnClickListener {
  public final CardItemHolder viewHolder;
  public final int index;
  public final ColorPickerAdapter owner;

  public SelectItemClickListener(ColorPickerAdapter owner, int index, CardItemHolder viewHolder) {
    this.owner = owner;
    this.index = index;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    ColorPickerAdapter.unselectStrokeView(this.owner);
    owner.selectedPosition = this.index;
    this.viewHolder.layout.setBackgroundResource(com.sk.thumbnailmaker.R.drawable.ob_cs_select_border);
    this.viewHolder.icon.setVisibility(android.view.View.VISIBLE);
    ThumbnailCallback callback = (ThumbnailCallback) owner.host;
    if (callback != null) {
      // Each colors entry must be a non-null Integer; it is unboxed to an int for the callback.
      callback.onValueChanged(0, (Integer) owner.colors.get(this.index));
    }
    owner.notifyDataSetChanged();
  }
}
