/*
 * Sends action code 2 with opaque white to the owner's host through applyBorderColor; the
 * selection and row marks stay as they are, and a tap does nothing when the host is null.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailActivityCallback;

/** Mode 1: the picker card opens the colour dialog for the text background. */
public final class StaticSecondActionClickListener implements View.OnClickListener {
  public final ColorPickerAdapter owner;

  public StaticSecondActionClickListener(ColorPickerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    ThumbnailActivityCallback callback = (ThumbnailActivityCallback) owner.host;
    if (callback != null) {
      callback.applyBorderColor(2, 0xFFFFFFFF);
    }
  }
}
