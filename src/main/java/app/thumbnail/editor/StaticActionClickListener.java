/*
 * Reports action code 1 with opaque white to the owner's host, cast as ThumbnailActivityCallback;
 * it leaves the selection and row marks untouched, and a null host makes the tap do nothing.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailActivityCallback;

/** Mode 1: the eyedropper card starts a colour pick from the canvas. */
public final class StaticActionClickListener implements View.OnClickListener {
  public final ColorPickerAdapter owner;

  public StaticActionClickListener(ColorPickerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    ThumbnailActivityCallback callback = (ThumbnailActivityCallback) owner.host;
    if (callback != null) {
      callback.applyBorderColor(1, 0xFFFFFFFF);
    }
  }
}
