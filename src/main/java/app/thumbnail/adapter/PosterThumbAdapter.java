/*
 * Fills a RecyclerView with background thumbnails. Each bind loads the thumb URL into the holder's
 * ImageView through Glide with a centre crop, and attaches a click that sends the full image URL
 * to the activity when it is a GradientColors. Item width is fixed from the screen width when each
 * holder is created.
 */
package app.thumbnail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.BackgroundImage;

import java.util.ArrayList;

import sizepicker.GradientColors;
import thumbnail.image.AdConfigHolder;

/**
 * The horizontal row of one background category: thumbnails from the server's /background/
 * folder. Tapping one hands the full image URL to the activity (a GradientColors host).
 * horizontal and centred pick the item width (a third of the row, or half when centred).
 */
public class PosterThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final boolean horizontal;
    public final boolean centred;
    public final ArrayList<BackgroundImage> items;
    public final int selectedPosition;
    public Object listener;

    public PosterThumbAdapter(Activity activity, boolean horizontal, boolean centred,
                              ArrayList<BackgroundImage> items, int selectedPosition) {
        this.activity = activity;
        this.horizontal = horizontal;
        this.centred = centred;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    /**
     * The URL is built from AdConfigHolder.baseUrl at call time, with the name appended as given:
     * "a.jpg" becomes baseUrl + "/background/a.jpg".
     */
    public static String backgroundUrl(String name) {
        return AdConfigHolder.baseUrl + "/background/" + name;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundImage image = items.get(position);
        ImageView view = ((Holder) holder).image;
        // Passing the activity to Glide ties the load to that activity's lifecycle.
        Glide.with(activity).load(backgroundUrl(image.getThumb_url())).centerCrop().into(view);
        // The click is set again on every bind, so a recycled view reports the image of the row it
        // now shows.
        view.setOnClickListener(v -> {
            if (activity instanceof GradientColors) {
                ((GradientColors) activity).requestPermissions(backgroundUrl(image.getImage_url()));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_thumb, parent, false);
        int rowWidth = parent.getResources().getDisplayMetrics().widthPixels;
        // The width comes from the display, not the parent: on a 1080-pixel screen an item is 540
        // wide when centred and 360 otherwise.
        view.getLayoutParams().width = centred ? rowWidth / 2 : rowWidth / 3;
        return new Holder(view);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            // This is the ImageView that onBindViewHolder loads into.
            image = itemView.findViewById(R.id.thumb_image);
        }
    }
}
