/*
 * Grid adapter with one cell per font name, caching a FontItemHolder in each cell's tag so
 * recycled cells skip the view lookups. Each bound cell's label gets that font's typeface and the
 * highlight colour if its row is selected. The icon is wired to FontDownloadClickListener and the
 * label to FontSelectClickListener. Those listeners read and write this adapter's ready and
 * selectedIndex, and a label tap needs controller to be set first.
 */
package app.thumbnail.editor;

import android.graphics.Typeface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.listeners.ThumbnailActivityCallback;
import app.util.CommonUtils;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import java.io.File;

public final class FontListAdapter extends BaseAdapter {
  /**
   * Captured once from the array passed in, so getCount always equals fontNames.length.
   */
  public final int count;
  public ThumbnailActivityCallback controller;
  /**
   * -1 means no row is highlighted; FontSelectClickListener stores the tapped index here.
   */
  public int selectedIndex = -1;
  public final ThumbnailActivity activity;
  public boolean ready = true;
  public final String[] fontNames;

  public FontListAdapter(ThumbnailActivity activity1, String[] fontNames1) {
    this.activity = activity1;
    this.fontNames = fontNames1;
    this.count = fontNames1.length;
  }

  public final int getCount() {
    return this.count;
  }

  /**
   * getItem and getItemId return 0 for every row, so they cannot tell rows apart.
   */
  public final Object getItem(int position) {
    return 0;
  }

  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    ThumbnailActivity ctx = activity;
    FontItemHolder fontItemHolder;
    View view = convertView;
    // A null convertView means a brand-new cell, so it is inflated and its holder stored as the
    // tag. Otherwise the holder cached on the recycled view is reused.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
      view = inflater.inflate(R.layout.grid_assets_main, (ViewGroup)null);
      fontItemHolder = new FontItemHolder();
      fontItemHolder.label = view.findViewById(R.id.grid_text);
      fontItemHolder.icon = view.findViewById(R.id.txtDownloadFont);
      fontItemHolder.progressBar = view.findViewById(R.id.downloadProgress);
      view.setTag(fontItemHolder);
    } else {
      fontItemHolder = (FontItemHolder)convertView.getTag();
    }
    // Reset on every bind because a recycled cell may still show the bar from an earlier icon tap.
    fontItemHolder.progressBar.setVisibility(View.INVISIBLE);
    int index = position;
    // getCount equals fontNames.length, so grid positions normally take the else branch below.
    if (position >= fontNames.length) {
      File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? ctx.getExternalFilesDir((String)null) : ctx.getFilesDir();
      new File(CommonUtils.appendTwoStrings(new StringBuilder(dir.getPath()), File.separator, "font/")).getPath();
      // Always fails with a NullPointerException
      throw null;
    } else {
      fontItemHolder.icon.setVisibility(View.GONE);
      // Row 0 uses the default typeface without touching assets; any other row, e.g. a name
      // "a.ttf", loads font/a.ttf from the app assets.
      if (position == 0) {
        fontItemHolder.label.setTypeface(Typeface.DEFAULT);
      } else {
        // A missing or unreadable asset is swallowed, so a recycled label keeps whatever typeface
        // it had before.
        try {
          String file_url = fontNames[index];
          fontItemHolder.label.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "font/" + file_url));
        } catch (Exception exception) {}
      }
      // Colour is reset to the label colour first, then only the selected row is recoloured; this
      // matters for recycled cells.
      fontItemHolder.label.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.titlecolor));
      // With selectedIndex at -1, no row gets the highlight colour.
      if (selectedIndex >= 0)
        if (position == selectedIndex)
          fontItemHolder.label.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.crop_selected_color));
      // New listeners are built on every bind so they carry this position, not the one the
      // recycled cell was bound to earlier.
      fontItemHolder.icon.setOnClickListener(new FontDownloadClickListener(this, fontItemHolder, position));
      fontItemHolder.label.setOnClickListener(new FontSelectClickListener(this, position));
    }
    return view;
  }
}
