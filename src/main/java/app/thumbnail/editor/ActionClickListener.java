/*
 * Forwards a tap to the owning color picker's host. When the host is set, it is cast to
 * ThumbnailCallback and sent code 1 with opaque white (0xFFFFFFFF).
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

public final class ActionClickListener implements View.OnClickListener {
  public final ColorPickerAdapter owner;

  public ActionClickListener(ColorPickerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    ThumbnailCallback callback = (ThumbnailCallback) owner.host;
    if (callback != null) {
      callback.onValueChanged(1, 0xFFFFFFFF);
    }
  }
}
