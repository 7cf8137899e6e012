/*
 * Applies a tapped shader: the adapter's selection moves to this index, then the shader name at
 * that index is set on each StickerTextView in the editor's sticker container whose border is
 * visible.
 */
package app.thumbnail.editor;

import android.view.View;

import app.listeners.ThumbnailCallback;
import app.sticker.StickerTextView;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

/** A shader tapped in MixedItemAdapter type 0: selects it and fills the selected texts with it. */
public final class PatternClickListener implements View.OnClickListener {
  public final MixedItemAdapter adapter;
  public final int index;

  public PatternClickListener(MixedItemAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    // Selection and rebind happen before the host and container checks, so the highlight moves
    // even when nothing can be applied.
    adapter.selectedPosition = this.index;
    adapter.notifyDataSetChanged();
    ThumbnailCallback callback = (ThumbnailCallback) adapter.host;
    if (callback == null || ThumbnailActivity.stickerContainer == null) {
      return;
    }
    String name = (String) adapter.items.get(this.index);
    int childCount = ThumbnailActivity.stickerContainer.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = ThumbnailActivity.stickerContainer.getChildAt(i);
      if (child instanceof StickerTextView && ((StickerTextView) child).getBorderVisibility()) {
        ((StickerTextView) child).setPattern(name);
        // One change is recorded per updated text, so three bordered texts record three.
        callback.activity.recordChange();
      }
    }
  }
}
