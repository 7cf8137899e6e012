/*
 * Applies the tapped font. The name is recorded as the activity's current font and set on every
 * StickerTextView with a visible border in the static sticker container, with the activity
 * notified after each change. The index then becomes the selected row of the activity's
 * fontAdapter, which is redrawn; that is the activity's field, not necessarily the adapter that
 * built this listener.
 */
package app.thumbnail.editor;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import app.listeners.ThumbnailActivityCallback;
import app.sticker.StickerTextView;
import app.util.CommonUtils;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import java.io.File;

public final class FontSelectClickListener implements View.OnClickListener {
  public final FontListAdapter adapter;

  public final int index;

  public FontSelectClickListener(FontListAdapter adapter, int index) {

    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    Context context = adapter.activity;
    // Indices past fontNames take the files-directory path (the external one when mounted,
    // otherwise the internal files dir is used).
    if (index >= adapter.fontNames.length) {
      File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalFilesDir((String) null) : context.getFilesDir();
      new File(CommonUtils.appendTwoStrings(new StringBuilder(dir.getPath()), File.separator, "font/")).getPath();
      // Always fails with a NullPointerException
      throw null;
    }

    ThumbnailActivityCallback controller = adapter.controller;
    String str = adapter.fontNames[index];
    // The activity is reached through adapter.controller, which must be non-null when the label is
    // tapped.
    ThumbnailActivity thumbnailActivity = (ThumbnailActivity) controller.activity;
    thumbnailActivity.currentFont = str;
    // stickerContainer is static on ThumbnailActivity, so this walks the one container shared by
    // the class.
    int childCount = ThumbnailActivity.stickerContainer.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view2 = ThumbnailActivity.stickerContainer.getChildAt(i);
      if (view2 instanceof StickerTextView) {
        StickerTextView stickerTextView = (StickerTextView) view2;
        // Stickers whose border is hidden keep their current font.
        if (stickerTextView.getBorderVisibility()) {
          stickerTextView.setTextFont(str);
          thumbnailActivity.onTextStickerChanged();
        }
      }
    }
    thumbnailActivity.fontAdapter.selectedIndex = index;
    thumbnailActivity.fontAdapter.notifyDataSetChanged();
  }
}
