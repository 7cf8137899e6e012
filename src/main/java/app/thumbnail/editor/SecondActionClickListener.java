/*
 * Forwards a tap to the owning color picker's host. When set, the host is cast to
 * ThumbnailCallback and sent code 2 with opaque white (0xFFFFFFFF); the selection is left
 * unchanged.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

public final class SecondActionClickListener implements View.OnClickListener {
  public final ColorPickerAdapter owner;

  public SecondActionClickListener(ColorPickerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    ThumbnailCallback callback = (ThumbnailCallback) owner.host;

    if (callback != null) {
      callback.onValueChanged(2, 0xFFFFFFFF);
    }
  }
}
