/*
 * Shows template items in a RecyclerView grid in which a trailing item becomes a progress row
 * while isLoadingAdded is set. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder loads a template's thumbnail and attaches a click listener
 * for that template. Paging code reaches the adapter through getNotifier, and it toggles the
 * loading row through either pair of accessors, which share one field.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.inapp.PrefsHelper;
import app.template.TemplateDownloadTask;
import app.thumbnail.ui.CategoryViewHolder;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull;

import java.util.ArrayList;
import java.util.List;

import ka.LoadingViewHolder;

/**
 * The paged template grid of ThumbCatActivity and TemplateListFragment. The paging task appends
 * ThumbnailThumbFull items and, while more pages remain, a trailing empty one shown as the loading
 * row (isLoadingAdded). A tapped template is downloaded for the editor: kind 0 from
 * ThumbCatActivity, kind 1 from MainActivity.
 */
public final class TemplateAdapter extends RecyclerView.Adapter {
    /**
     * Read only by getItemViewType: the last position becomes a loading row only while this is
     * true.
     */
    public boolean isLoadingAdded;
    public List items = new ArrayList();
    public Activity activity;
    public int categoryId;
    public String ratio;
    public PrefsHelper prefsHelper;
    /**
     * Cached by getNotifier and rebuilt when items is replaced.
     */
    private ItemNotifier notifier;

    public TemplateAdapter() {
    }

    public final ItemNotifier getNotifier() {
        // ItemNotifier keeps the list it was given and computes insert positions from that list's
        // size, so a new one is built when none exists or when items now refers to a different
        // list object.
        if (this.notifier == null || this.notifier.items != this.items) {
            this.notifier = new ItemNotifier(this, this.items);
        }
        return this.notifier;
    }

    /**
     * getLoading and getLoadingFlag, like their setters, read and write the same field.
     */
    public final boolean getLoading() {
        return this.isLoadingAdded;
    }

    public final void setLoading(boolean loading) {
        this.isLoadingAdded = loading;
    }

    public final boolean getLoadingFlag() {
        return this.isLoadingAdded;
    }

    public final void setLoadingFlag(boolean loading) {
        this.isLoadingAdded = loading;
    }

    public final void notifyRemovedAt(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // The count includes the loading item, which is stored in items itself.
        return this.items.size();
    }

    /**
     * 1 for the trailing loading row, 0 for a template.
     */
    @Override
    public int getItemViewType(int position) {
        // With 5 items and the flag set, position 4 gives 1 and positions 0 to 3 give 0; with the
        // flag clear every position gives 0, and an empty list gives size - 1 = -1, which matches
        // no position.
        return (position == this.items.size() - 1 && this.isLoadingAdded) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            // Loading rows get their own holder, which onBindViewHolder skips.
            return new LoadingViewHolder(inflater.inflate(R.layout.progress_view, parent, false));
        }
        View view = inflater.inflate(R.layout.item_super_cat, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        holder.parentLayout = view.findViewById(R.id.parentContsraint);
        holder.itemImage = (ImageView) view.findViewById(R.id.ivItem);
        holder.proBadge = (ImageView) view.findViewById(R.id.img_pro);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows are not CategoryViewHolder instances and have nothing to bind.
        if (!(holder instanceof CategoryViewHolder)) {
            return;
        }
        CategoryViewHolder templateHolder = (CategoryViewHolder) holder;
        ThumbnailThumbFull template = (ThumbnailThumbFull) this.items.get(position);
        // thumbnail(0.5f) shows a half-resolution version while the full image loads.
        Glide.with(templateHolder.itemImage.getContext()).load(template.getPost_thumb()).thumbnail(0.5f).into(templateHolder.itemImage);
        // The pro badge is hidden on every template row.
        templateHolder.proBadge.setVisibility(View.GONE);
        // A new listener on each bind captures this row's template, so a recycled holder opens the
        // item it now shows.
        templateHolder.parentLayout.setOnClickListener(new TemplateClickListener(this, template));
    }

    /**
     * Starts the template download from the adapter's activity.
     */
    public static final class TemplateClickListener implements View.OnClickListener {
        public final TemplateAdapter adapter;
        public final ThumbnailThumbFull template;

        public TemplateClickListener(TemplateAdapter adapter, ThumbnailThumbFull template) {
            this.adapter = adapter;
            this.template = template;
        }

        @Override
        public void onClick(View view) {
            // Kind 0 only when the host is ThumbCatActivity, otherwise 1; the cast below needs the
            // host to be a BaseActivity.
            int kind = this.adapter.activity instanceof ThumbCatActivity ? 0 : 1;
            new TemplateDownloadTask((BaseActivity) this.adapter.activity, this.adapter.categoryId, this.template.getPost_id(), kind).run();
        }
    }
}
