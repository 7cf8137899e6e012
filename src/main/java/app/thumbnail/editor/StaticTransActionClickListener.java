/*
 * Sends code 1 with opaque white through onValueChanged of the owner's host, cast as
 * ThumbnailCallback; the selection stays unchanged and a null host turns the tap into a no-op.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

/** Mode 2 twin of ActionClickListener: reports code 1 with opaque white. */
public final class StaticTransActionClickListener implements View.OnClickListener {
  public final ColorPickerAdapter owner;

  public StaticTransActionClickListener(ColorPickerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    ThumbnailCallback callback = (ThumbnailCallback) owner.host;
    if (callback != null) {
      callback.onValueChanged(1, 0xFFFFFFFF);
    }
  }
}
