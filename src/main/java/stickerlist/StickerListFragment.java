/*
 * Builds a three-column RecyclerView in code, with no layout file, and fills it with a
 * StickerAdapter. The adapter gets a copy of the sticker list stored on StickerActivity's
 * companion.
 */
package stickerlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.activity.model.BackgroundImage;
import com.sk.thumbnailmaker.activity.stickeractivity.StickerActivity;

import java.util.ArrayList;
import java.util.Collections;

import common.StickerAdapter;

/**
 * The sticker grid as a fragment ("sticker_list"), over the stickers last loaded
 * (StickerActivity.stickers).
 */
public class StickerListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ArrayList<BackgroundImage> stickers = new ArrayList<>();
        // Each stored item is cast to BackgroundImage, and an item of any other type throws
        // ClassCastException.
        for (Object item : StickerActivity.Companion.getStickers()) {
            stickers.add((BackgroundImage) item);
        }
        // Every sticker gets the tag "colored", one per item, because the stored list keeps no
        // category names that would mark some as white.
        grid.setAdapter(new StickerAdapter(requireActivity(), stickers,
                new ArrayList<>(Collections.nCopies(stickers.size(), "colored"))));
        return grid;
    }
}
