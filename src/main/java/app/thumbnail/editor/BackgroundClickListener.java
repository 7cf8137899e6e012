package app.thumbnail.editor;

import android.app.Activity;
import android.view.View;

import app.imagepicker.ResultDispatcher;
import app.thumbnail.ui.MultiTypeAdapter;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

/**
 * A background tapped in a list. In ThumbnailStripAdapter the row is selected and its drawable
 * becomes the editor's background; in a server grid (MultiTypeAdapter) the image URL goes to the
 * grid's result handler.
 */
public final class BackgroundClickListener implements View.OnClickListener {
  public final Object adapter;
  public final int index;
  public final String imageUrl;

  public BackgroundClickListener(ThumbnailStripAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
    this.imageUrl = null;
  }

  public BackgroundClickListener(MultiTypeAdapter adapter, int index, String imageUrl) {
    this.adapter = adapter;
    this.index = index;
    this.imageUrl = imageUrl;
  }

  @Override
  public void onClick(View v) {
    if (adapter instanceof ThumbnailStripAdapter) {
      ThumbnailStripAdapter strip = (ThumbnailStripAdapter) adapter;
      int previous = strip.selected;
      strip.notifyItemChanged(previous);
      strip.selected = this.index;
      strip.notifyItemChanged(strip.selected);
      if (strip.activity != null) {
        ThumbnailActivity.applyBackground(strip.activity, strip.values[this.index]);
      }
    } else {
      MultiTypeAdapter grid = (MultiTypeAdapter) adapter;
      ResultDispatcher handler = (ResultDispatcher) grid.bestSelectedColor;
      if (handler != null) {
        handler.onAction(this.index, this.imageUrl, (Activity) grid.data);
      }
    }
  }
}
