/*
 * RecyclerView adapter whose mode is picked by the constructor. Mode 0 shows pattern images from
 * asset files, with null entries shown as a static item and the row at selectedPosition
 * highlighted. Mode 1 shows a feed in which Snap2 entries become titled sub-lists of poster
 * thumbs, ThumbnailThumbFull entries a progress view and String entries an ads frame.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the view-type codes for
 * each mode. In mode 1, items and host are assigned from outside, and host must be an Activity
 * before any section is bound.
 */
package app.thumbnail.editor;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.AutoSizeHelper;
import app.thumbnail.adapter.PosterThumbAdapter;
import app.thumbnail.adapter.SimpleViewHolder;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.BackgroundImage;
import com.sk.thumbnailmaker.activity.model.Snap2;
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull;

import java.util.ArrayList;

public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  implements com.github.rubensousa.gravitysnaphelper.GravitySnapHelper.SnapListener {
  /**
   * 0 for the pattern grid, 1 for the section feed; fixed by which constructor ran.
   */
  public final int type;
  public ArrayList items;
  /**
   * Cast to Activity when a mode 1 section is bound.
   */
  public Object host;
  /**
   * In mode 0, the highlighted pattern row, or -1 for none. In mode 1 it is passed to every
   * PosterThumbAdapter, and the value 1 skips attaching the AutoSizeHelper listener.
   */
  public int selectedPosition;

  /**
   * Mode 1 leaves items null, which getItemCount reports as zero rows, and selectedPosition at 0.
   */
  public MixedItemAdapter() {
    this.type = 1;
  }

  /**
   * Mode 0 starts with no highlighted row; items must be non-null because mode 0's getItemCount
   * does not check for null.
   */
  public MixedItemAdapter(ArrayList items) {
    this.type = 0;
    this.selectedPosition = -1;
    this.items = items;
  }
  private void setupRecycler(RecyclerView recyclerView) {
  }

  @Override
  public void onSnap(int i) {
  }

  @Override
  public final int getItemCount() {
    switch (this.type) {
      case 0:
        return this.items.size();
      default:
        if (this.items != null)
          return this.items.size();
        else
          return 0;
    }
  }

  @Override
  public long getItemId(int position) {
    // Mode 0 reports -1 for every row; mode 1 uses the default implementation.
    switch (this.type) {
      case 0:
        return -1;
      default:
        return super.getItemId(position);
    }
  }

  @Override
  public final int getItemViewType(int position) {
    switch (this.type) {
      case 0:
        // Type 0: a null entry maps to 1, which onCreateViewHolder inflates as the static item. Any other entry
        // maps to 0, the pattern card.
        if (this.items.get(position) == null == true)  {
          return 1;
        }  else  {
          return 0;
        }
      default:
        // Type 1 defaults to 1 (a Snap2 section), also for out-of-range positions.
        // ThumbnailThumbFull maps to 0 and String maps to 2; onCreateViewHolder inflates 2 as the ads frame and 0
        // as the progress view.
        int itemViewType = 1;
        if (position >= 0 && items != null && position < items.size()) // Boundary check
        {
          Object item = this.items.get(position);
          if (item instanceof ThumbnailThumbFull) {
            itemViewType = 0;
          } else if (item instanceof String) {
            itemViewType = 2;
          }
        }
        return itemViewType;
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    switch (this.type) {
      case 0 : {
        break;
      }
      default:
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (this.type) {
      case 0 :
        // Static-item rows hold a SimpleViewHolder, need no binding and leave through the return
        // below.
        if (holder instanceof PatternViewHolder) {
          PatternViewHolder h = (PatternViewHolder) holder;

          ImageView selectImg = h.selectIcon;
          View selectCard = h.selectCard;
          ImageView image = h.patternImage;

          String url = "file:///android_asset/shader/" + items.get(position);
          com.bumptech.glide.Glide.with(image.getContext()).load(url).thumbnail(0.5f).into(image);
          // Both branches set the border and the mark so a recycled card never keeps another row's
          // highlight.
          if (selectedPosition == position) {
            selectCard.setBackgroundResource(com.sk.thumbnailmaker.R.drawable.ob_cs_select_border);
            selectImg.setVisibility(View.VISIBLE);
          } else {
            selectCard.setBackgroundResource(com.sk.thumbnailmaker.R.drawable.ob_cs_unselect_border);
            selectImg.setVisibility(View.GONE);
          }
          // A new listener is built on every bind so it carries this row's position.
          h.itemView.setOnClickListener(new PatternClickListener(this, position));
          break;
        }

        return;

      default:
        ArrayList items = this.items;
        // Only section rows (type 1) are bound; progress and ads rows keep their inflated layout
        // as is.
        if (getItemViewType(position) == 1)
        {
          Object item = null;
          // An out-of-range position leaves item null, so the instanceof check below skips the
          // row.
          if (position >= 0 && position < items.size()) // Boundary check
          {
            item = items.get(position);
          }

          if (holder instanceof SnapViewHolder && item instanceof Snap2) {
            SnapViewHolder snapHolder = (SnapViewHolder) holder;
            View seeMoreTextView = snapHolder.seeMoreText;
            RecyclerView recyclerView = snapHolder.recyclerView;

            Snap2 snap = (Snap2) item;
            // Titles are upper-cased with the device's default locale.
            snapHolder.titleText.setText(snap.getText().toUpperCase());

            // A recycled list may still hold the fling listener of an earlier snap helper.
            // attachToRecyclerView throws if one is already set, so it is cleared first.
            recyclerView.setOnFlingListener(null);

            // Gravity picks layout and snapping. START or END gives a horizontal list whose
            // GravitySnapHelper reports to this adapter. CENTER_HORIZONTAL or CENTER_VERTICAL
            // gives a paged list in that direction. CENTER gives a horizontal list snapping to
            // START. Anything else gives a vertical list.
            if (snap.getGravity() != Gravity.START && snap.getGravity() != Gravity.END) {
              if (snap.getGravity() != Gravity.CENTER_HORIZONTAL && snap.getGravity() != Gravity.CENTER_VERTICAL) {
                if (snap.getGravity() == Gravity.CENTER) {
                  LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
                  recyclerView.setLayoutManager(layoutManager);
                  com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START, null);
                  snapHelper.setMaxFlingDistance(-1);
                  snapHelper.setScrollMsPerInch(1.0f);
                  snapHelper.attachToRecyclerView(recyclerView);
                } else {
                  // Any other gravity, e.g. Gravity.TOP, lands here, and the gravity value is
                  // passed to the helper unchanged.
                  LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);

                  recyclerView.setLayoutManager(layoutManager);
                  com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(snap.getGravity(), null);
                  snapHelper.attachToRecyclerView(recyclerView);
                }
              } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), snap.getGravity() == Gravity.CENTER_HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);
              }
            } else {
              LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
              recyclerView.setLayoutManager(layoutManager);
              com.github.rubensousa.gravitysnaphelper.GravitySnapHelper snapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(snap.getGravity(), this);
              snapHelper.attachToRecyclerView(recyclerView);
            }
            // "See more" is shown only when the section has more than three thumbs.
            if (((Snap2) items.get(position)).getPosterThumbFulls().size() > 3) {
              seeMoreTextView.setVisibility(View.VISIBLE);
            } else {
              seeMoreTextView.setVisibility(View.GONE);
            }
            ArrayList<BackgroundImage> backgroundImages = new ArrayList<>();
            // At most five thumbs reach the sub-list. With 7 thumbs, the first 5 are copied into a
            // new list, each cast to BackgroundImage; with 4, the section's own list is passed
            // without copying.
            if (snap.getPosterThumbFulls().size() >= 5) {
              for (int i = 0; i < 5; i++) {
                backgroundImages.add((BackgroundImage) snap.getPosterThumbFulls().get(i));
              }
            } else {
              backgroundImages = snap.getPosterThumbFulls();
            }
            // Both branches build the same adapter; only when selectedPosition is not 1 does it
            // also get an AutoSizeHelper tied to this section as its listener.
            if (this.selectedPosition != 1) {
              // The first flag is true for START, END and CENTER_HORIZONTAL sections, the second
              // only for CENTER.
              PosterThumbAdapter adapter = new PosterThumbAdapter(
                (Activity) this.host,
                snap.getGravity() == Gravity.START || snap.getGravity() == Gravity.END || snap.getGravity() == Gravity.CENTER_HORIZONTAL,
                snap.getGravity() == Gravity.CENTER, backgroundImages, this.selectedPosition);
              recyclerView.setAdapter(adapter);
              adapter.listener = new AutoSizeHelper(27, this, snap, false);
            } else {
              PosterThumbAdapter adapter = new PosterThumbAdapter(
                (Activity) this.host,
                snap.getGravity() == Gravity.START || snap.getGravity() == Gravity.END || snap.getGravity() == Gravity.CENTER_HORIZONTAL,
                snap.getGravity() == Gravity.CENTER, backgroundImages, this.selectedPosition);
              recyclerView.setAdapter(adapter);
            }
            // A see-more tap hands this section to SeeMoreClickListener.
            seeMoreTextView.setOnClickListener(new SeeMoreClickListener(this, snap));
          }
        }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;

    switch (this.type) {
      case 0:
        // viewType comes from getItemViewType: 0 is a pattern card, anything else is the static item.
        if (viewType == 0) {
          // The holder's fields are filled right after inflation because onBindViewHolder reads
          // them without null checks.
          View itemView = LayoutInflater.from(parent.getContext()).inflate(com.sk.thumbnailmaker.R.layout.pattern_card, parent, false);
          PatternViewHolder holder = new PatternViewHolder(itemView);
          holder.patternImage = itemView.findViewById(com.sk.thumbnailmaker.R.id.layGradient);
          holder.selectCard = itemView.findViewById(com.sk.thumbnailmaker.R.id.laySelectGradient);
          holder.selectIcon = itemView.findViewById(com.sk.thumbnailmaker.R.id.imgSelectRight);
          return holder;
        }  else {
          View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.patter_view_static_item, parent, false);
          return new SimpleViewHolder(itemView);
        }
      default:
        switch (viewType) {
          case 1:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_snap, parent, false);
            // Title, see-more and nested-list fields are assigned here; the bind step uses all
            // three for every section.
            SnapViewHolder h = new SnapViewHolder(view);
            h.titleText = view.findViewById(R.id.snapTextView);
            h.seeMoreText = view.findViewById(R.id.seeMoreTextView);
            h.recyclerView = view.findViewById(R.id.recyclerView);
            return h;
          case 2 :
            view = LayoutInflater.from(parent.getContext()).inflate(com.sk.thumbnailmaker.R.layout.layout_ads_frame, parent, false);
            return new SimpleViewHolder(view);
          // Besides 0, any unexpected view-type code also gets the progress view.
          default:  {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
          }

          return new SimpleViewHolder(view);
        }
    }
  }
}
