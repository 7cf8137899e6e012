/*
 * Shows background thumbnails in a list where a null element is a loading row. getItemViewType
 * maps null to type 1 and anything else to type 0. onCreateViewHolder inflates a progress view or
 * an image cell for that type, and onBindViewHolder loads a thumbnail only into image cells.
 */
package app.thumbnail.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.BackgroundImage;

import java.util.ArrayList;

import app.thumbnail.adapter.PosterThumbAdapter;
import app.thumbnail.adapter.SimpleViewHolder;

/**
 * A paged grid of server backgrounds; a null entry at the end is the loading row.
 */
public class PagedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of BackgroundImage entries plus an optional null; the caller fills it, and any
     * other non-null type fails the cast in onBindViewHolder.
     */
    public ArrayList items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For items [a, b, null] the count is 3 and position 2 gets type 1, so it is inflated as a
        // progress row and skipped at bind time.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridItemHolder) {
            BackgroundImage image = (BackgroundImage) items.get(position);
            ImageView view = ((GridItemHolder) holder).imageView;
            Glide.with(view).load(PosterThumbAdapter.backgroundUrl(image.getThumb_url())).centerCrop().into(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new SimpleViewHolder(inflater.inflate(R.layout.progress_view, parent, false));
        }
        View view = inflater.inflate(R.layout.item_background_thumb, parent, false);
        GridItemHolder holder = new GridItemHolder(view);
        holder.imageView = view.findViewById(R.id.thumb_image);
        return holder;
    }
}
