/*
 * Selects the option card at index in a ColorPickerAdapter. It clears the stroke selection through
 * the adapter's static helper, records index as selectedPosition and borders this holder at once.
 * It then sends the host code 3 with Color.TRANSPARENT (0) and redraws all rows.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

import com.sk.thumbnailmaker.R;

public final class OptionClickListener implements View.OnClickListener {
  public final CardViewHolder viewHolder;
  public final int index;
  public final ColorPickerAdapter owner;

  public OptionClickListener(ColorPickerAdapter owner, int index, CardViewHolder viewHolder) {
    this.owner = owner;
    this.index = index;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    ColorPickerAdapter.unselectStrokeView(this.owner);
    owner.selectedPosition = this.index;

    this.viewHolder.layout.setBackgroundResource(R.drawable.ob_cs_select_border);
    ThumbnailCallback callback = (ThumbnailCallback) owner.host;
    if (callback != null) {
      callback.onValueChanged(3, android.graphics.Color.TRANSPARENT);
    }
    owner.notifyDataSetChanged();
  }
}
