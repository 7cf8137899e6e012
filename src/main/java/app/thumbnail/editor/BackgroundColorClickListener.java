/*
 * Selects a colour swatch in a ColorPickerAdapter: clears the old highlight, stores the new index,
 * highlights this holder and sends its colour to the host.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailActivityCallback;

/** Mode 1: marks the swatch and makes its colour the solid background. */
public final class BackgroundColorClickListener implements View.OnClickListener {
  public final BackgroundColorViewHolder viewHolder;
  public final int index;
  public final ColorPickerAdapter owner;

  public BackgroundColorClickListener(ColorPickerAdapter owner, int index, BackgroundColorViewHolder viewHolder) {
    this.owner = owner;
    this.index = index;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    // The old selection is cleared first, so only one card keeps the border.
    ColorPickerAdapter.unselectCardView(this.owner);
    owner.selectedPosition = this.index;
    this.viewHolder.layout.setBackgroundResource(com.sk.thumbnailmaker.R.drawable.ob_cs_select_border);
    this.viewHolder.icon.setVisibility(View.VISIBLE);
    ThumbnailActivityCallback callback = (ThumbnailActivityCallback) owner.host;
    if (callback != null) {
      // The colour at this index is cast to Integer. With a null host, the selection still changes
      // but no colour is applied.
      callback.applyColor((Integer) owner.colors.get(this.index));
    }
    // A full refresh redraws every swatch against the new selectedPosition.
    owner.notifyDataSetChanged();
  }
}
