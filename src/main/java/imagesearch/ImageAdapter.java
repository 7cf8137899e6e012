/*
 * Backs a staggered search grid with one list of ImageModel entries, where a null entry marks the
 * loading footer. addLoadingFooter and removeLoadingFooter add or remove a trailing null and
 * notify the grid. clearItems and addItems change the list without notifying, so the caller must
 * refresh the grid itself. Image rows load their URL with Glide and report taps with the tapped
 * position and item. The footer row inflates progress_view with full-span parameters.
 */
package imagesearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results grid. A null entry at the end is the loading footer, spanning the grid.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<ImageModel> items = new ArrayList<>();
    private ItemClickListener<Integer, ImageModel> onItemClickListener;

    public ImageAdapter(List<ImageModel> initial) {
        if (initial != null) {
            items.addAll(initial);
        }
    }

    public void setOnItemClickListener(ItemClickListener<Integer, ImageModel> listener) {
        onItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(List<ImageModel> list) {
        items.addAll(list);
    }

    public void addLoadingFooter() {
        // A footer is added only when the list is empty or its last entry is real, so repeated
        // calls do not stack footers.
        if (items.isEmpty() || items.get(items.size() - 1) != null) {
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void removeLoadingFooter() {
        int last = items.size() - 1;
        // The last >= 0 check covers an empty list; a real last item is left in place.
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    public ImageModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any null entry, wherever it sits, is drawn as the footer.
        return items.get(position) == null ? TYPE_FOOTER : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.progress_view, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span makes the footer cross every column of the staggered grid instead of
            // filling one cell.
            params.setFullSpan(true);
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) { };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_search_image, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageModel item = items.get(position);
        if (item == null) {
            // Footer rows have nothing to bind.
            return;
        }
        ImageView image = holder.itemView.findViewById(R.id.search_image);
        Glide.with(image.getContext()).load(item.getUrl()).into(image);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time because rows may have moved since binding;
            // NO_POSITION means the row no longer has a place in the adapter.
            int at = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(at, items.get(at));
            }
        });
    }
}
