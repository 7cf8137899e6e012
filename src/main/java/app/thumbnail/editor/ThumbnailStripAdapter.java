/*
 * RecyclerView adapter showing a strip of resource ids from values. Each id is loaded through
 * Glide with a center crop, and a tenth-size version is shown first. The type fixed at
 * construction picks both the holder (ImageItemHolder for 0, BackgroundItemHolder otherwise) and
 * the click listener (SelectionClickListener or BackgroundClickListener). selected is the row
 * showing the check image. activity and values must be assigned before the strip is shown.
 */
package app.thumbnail.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

public final class ThumbnailStripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ThumbnailActivity activity;
  public int[] values;
  /**
   * Starts at 0, so the first row is marked before any tap.
   */
  public int selected = 0;
  public final int type;

  public ThumbnailStripAdapter(int type) {
    this.type = type;
  }

  @Override
  public final int getItemCount() {
    switch(type) {
      case 0:
      default:
        // values must be non-null by the time the list asks for its count.
        return this.values.length;
    }
  }

  @Override
  public final long getItemId(int position) {
    switch(type) {
      case 0:
      default:
        return position;
    }
  }

  @Override
  public final int getItemViewType(int position) {
    switch(this.type) {
      case 0:
      default:
        // Every position gets its own view type, so a row's view is only ever recycled back into
        // that same position; 20 values mean 20 separate holder pools.
        return position;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    com.bumptech.glide.RequestBuilder request;
    // The holder class is chosen by type, the same way onCreateViewHolder chooses it; if the two disagree, the cast
    // fails.
    if (type == 0) {
      ImageItemHolder item = (ImageItemHolder) holder;

      // The int is boxed as an Integer, which Glide loads as a resource id; thumbnail(0.1F) first
      // shows a tenth-size version of the image.
      request = com.bumptech.glide.Glide.with(this.activity)
        .load(Integer.valueOf(this.values[position]))
        .thumbnail(0.1F)
        .apply(new com.bumptech.glide.request.RequestOptions().centerCrop());

      ImageView image = item.thumbnail;
      ImageView viewImage = item.selectMark;

      request.into(image);
      // Both branches are set so a reused holder drops an old mark; INVISIBLE keeps the mark's
      // space in the row's layout.
      if (this.selected == position) {
        viewImage.setVisibility(View.VISIBLE);
      } else {
        viewImage.setVisibility(View.INVISIBLE);
      }

      // The listener redraws the previous row and the new selected row through notifyItemChanged.
      item.container.setOnClickListener(new SelectionClickListener(this, position));
    } else {
      BackgroundItemHolder item = (BackgroundItemHolder) holder;

      request = com.bumptech.glide.Glide.with(this.activity).load(Integer.valueOf(this.values[position])).thumbnail(0.1F).apply(new com.bumptech.glide.request.RequestOptions().centerCrop());
      ImageView image = item.image;
      ImageView viewImage = item.selectMark;

      request.into(image);
      if (this.selected == position) {
        viewImage.setVisibility(View.VISIBLE);
      } else {
        viewImage.setVisibility(View.INVISIBLE);
      }

      // Rows of other types hand this adapter and the position to BackgroundClickListener instead.
      item.container.setOnClickListener(new BackgroundClickListener(this, position));
    }

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;
    if (type == 0) {
      // Type 0 inflates the image row and fills the holder fields that onBindViewHolder reads
      // without null checks.
      view = LayoutInflater.from(parent.getContext()).inflate(com.sk.thumbnailmaker.R.layout.recycler_adapter, parent, false);
      ImageItemHolder item = new ImageItemHolder(view);

      item.thumbnail = view.findViewById(R.id.item_image);
      item.selectMark = view.findViewById(R.id.view_image);
      item.container = (LinearLayout)view.findViewById(R.id.lay);
      parent.setId(viewType);

      parent.setFocusable(false);
      parent.setFocusableInTouchMode(false);
      return item;
    } else {
      // Any other type inflates the background row layout into a BackgroundItemHolder, filled the
      // same way.
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_adapterbg, parent, false);
      BackgroundItemHolder item = new BackgroundItemHolder(view);

      item.image = view.findViewById(R.id.item_image);
      item.selectMark = view.findViewById(R.id.view_image);
      item.container = (LinearLayout)view.findViewById(R.id.lay);
      parent.setId(viewType);

      parent.setFocusable(false);
      parent.setFocusableInTouchMode(false);
      return item;
    }
  }
}
