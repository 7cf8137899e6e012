/*
 * Lists stickers in a RecyclerView. Each row loads the sticker's thumbnail URL with Glide and gets
 * a ThumbnailEditor click listener built from the full image URL and the tag at the same index.
 * items and tags are read at the same position, so tags must hold at least as many entries as
 * items.
 */
package common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.BackgroundImage;

import java.util.List;

import app.thumbnail.editor.ThumbnailEditor;
import thumbnail.image.AdConfigHolder;

/**
 * The sticker grid: each entry a server sticker (thumbnail shown, full image returned on tap).
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final Activity activity;
    public final List<BackgroundImage> items;
    public final List<String> tags;

    public StickerAdapter(Activity activity, List<BackgroundImage> items, List<String> tags) {
        this.activity = activity;
        this.items = items;
        this.tags = tags;
    }

    public static String stickerUrl(String name) {
        // Joins AdConfigHolder.baseUrl, "/sticker/" and the given name, with no encoding or slash
        // handling.
        return AdConfigHolder.baseUrl + "/sticker/" + name;
    }

    @Override
    public int getItemCount() {
        // The count comes from items alone. If tags is shorter, binding a row past its end throws
        // IndexOutOfBoundsException.
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BackgroundImage sticker = items.get(position);
        // Glide is tied to the activity's lifecycle, so the load is dropped when the activity goes
        // away.
        Glide.with(activity).load(stickerUrl(sticker.getThumb_url())).into(holder.image);
        // The listener is rebuilt on every bind, so a recycled holder always opens the sticker it
        // now shows.
        holder.image.setOnClickListener(new ThumbnailEditor(activity, stickerUrl(sticker.getImage_url()), tags.get(position)));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(View itemView) {
            super(itemView);
            // The ImageView is looked up once per holder rather than on every bind.
            image = itemView.findViewById(R.id.sticker_image);
        }
    }
}
