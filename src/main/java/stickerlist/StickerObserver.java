/*
 * Handles two LiveData streams for StickerActivity, chosen by kind. For kind 1 only Boolean true
 * shows the loading view, and any other value, null included, hides it. For any other kind the
 * value is a ThumbBG. Its categories are flattened into one sticker list with a parallel tag list.
 * Copies are stored in the companion and on the activity, and the list is shown through a new
 * StickerAdapter in a three-column grid.
 */
package stickerlist;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sk.thumbnailmaker.activity.model.BackgroundImage;
import com.sk.thumbnailmaker.activity.model.MainBG;
import com.sk.thumbnailmaker.activity.model.ThumbBG;
import com.sk.thumbnailmaker.activity.stickeractivity.StickerActivity;

import java.util.ArrayList;

import common.StickerAdapter;

/**
 * Observers of the sticker screen. Kind 0 shows the server's stickers (every category's images,
 * in order) in a grid; kind 1 shows or hides the loading bar while a request runs.
 */
public final class StickerObserver implements Observer<Object> {
    public final StickerActivity activity;
    public final int kind;

    public StickerObserver(StickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            if (activity.getLoadingView() != null) {
                activity.getLoadingView().setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
            }
            return;
        }
        ThumbBG data = (ThumbBG) value;
        // A null value or a missing grid leaves the screen unchanged.
        if (data == null || activity.getRecyclerView() == null) {
            return;
        }
        ArrayList<BackgroundImage> stickers = new ArrayList<>();
        ArrayList<String> tags = new ArrayList<>();
        for (MainBG category : data.getThumbnail_bg()) {
            // If a category's upper-cased name contains WHITE, all its stickers are tagged
            // "white", and others get "colored"; for example "White Icons" gives "white".
            String tag = category.getCategory_name().toUpperCase().contains("WHITE") ? "white" : "colored";
            for (BackgroundImage sticker : category.getCategory_list()) {
                stickers.add(sticker);
                tags.add(tag);
            }
        }
        // The companion and the activity each get their own copy, so neither shares the list the
        // adapter holds.
        StickerActivity.Companion.setStickers(new ArrayList<>(stickers));
        activity.setItems(new ArrayList<>(stickers));
        if (activity.getLoadingView() != null) {
            activity.getLoadingView().setVisibility(View.GONE);
        }
        StickerAdapter adapter = new StickerAdapter(activity, stickers, tags);
        activity.setAdapter(adapter);
        // A new layout manager and adapter are set on every update, so the grid is rebuilt rather
        // than changed in place.
        activity.getRecyclerView().setLayoutManager(new GridLayoutManager(activity, 3));
        activity.getRecyclerView().setAdapter(adapter);
    }
}
