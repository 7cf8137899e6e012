package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;

import java.io.File;
import java.util.List;

import app.imagepicker.ItemCallback;
import db.TemplateInfo;

/**
 * The saved drafts (template rows of the database) as a grid of their thumbnails. A tap hands the
 * row's position to clickListener. The caller fills the fields before the list is shown.
 */
public final class DesignAdapter extends RecyclerView.Adapter<DesignAdapter.DesignHolder> {
    public MyDesignActivity activity;
    public String designPath;
    public List items;
    public ItemCallback clickListener;

    public DesignAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public DesignHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_itemthumb, parent, false);
        DesignHolder holder = new DesignHolder(view);
        holder.image = view.findViewById(R.id.image);
        // Drafts are not deleted from this list.
        view.findViewById(R.id.imgDeletePoster).setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(DesignHolder holder, int position) {
        TemplateInfo info = (TemplateInfo) items.get(position);
        Glide.with(activity).load(new File(info.thumbnailPath)).into(holder.image);
        holder.image.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class DesignHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public DesignHolder(View itemView) {
            super(itemView);
        }
    }
}
