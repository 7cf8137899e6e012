/*
 * Handles a tap on a font cell's icon. With no connection, or while the adapter's ready flag is
 * cleared, it only shows a toast; otherwise it clears that flag and shows the cell's progress bar.
 */
package app.thumbnail.editor;

import android.view.View;
import android.widget.Toast;

import app.util.NetworkUtils;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class FontDownloadClickListener implements View.OnClickListener {
  public final FontListAdapter adapter;

  public final FontItemHolder holder;

  public FontDownloadClickListener(FontListAdapter adapter, FontItemHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public void onClick(View view) {
    ThumbnailActivity activity = adapter.activity;

    if (!NetworkUtils.isConnected()) {
      Toast.makeText(activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
      return;
    }
    // ready is one flag shared by every cell of the adapter, so once any cell clears it, icon taps
    // on all cells stop here.
    if (!adapter.ready) {
      Toast.makeText(activity, "Please wait..", Toast.LENGTH_SHORT).show();
      return;
    }

    adapter.ready = false;
    holder.progressBar.setVisibility(View.VISIBLE);
    // Always fails with a NullPointerException
    throw null;
  }
}
