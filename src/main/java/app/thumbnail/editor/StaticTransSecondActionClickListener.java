/*
 * Sends code 2 with opaque white through onValueChanged of the owner's host, cast as
 * ThumbnailCallback; neither selectedPosition nor any row mark changes, and a null host makes the
 * tap a no-op.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailCallback;

/** Mode 2 twin of SecondActionClickListener: reports code 2 with opaque white. */
public final class StaticTransSecondActionClickListener implements View.OnClickListener {
  public final ColorPickerAdapter owner;

  public StaticTransSecondActionClickListener(ColorPickerAdapter owner) {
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
