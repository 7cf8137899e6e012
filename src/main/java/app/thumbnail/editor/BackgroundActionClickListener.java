/*
 * Handles a tap on the selected swatch's tick in a ColorPickerAdapter by calling applyBorderColor
 * on the adapter's host.
 */
package app.thumbnail.editor;

import android.view.View;

import app.colorpicker2.ColorPickerAdapter;
import app.listeners.ThumbnailActivityCallback;

/** Mode 1: the selected swatch's tick opens the colour dialog to fine-tune it. */
public final class BackgroundActionClickListener implements View.OnClickListener {
  public final ColorPickerAdapter owner;

  public BackgroundActionClickListener(ColorPickerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // The host is cast to ThumbnailActivityCallback; with a null host the tap does nothing. The
    // call passes 2 and opaque white.
    ThumbnailActivityCallback callback = (ThumbnailActivityCallback) owner.host;
    if (callback != null) {
      callback.applyBorderColor(2, 0xFFFFFFFF);
    }
  }
}
