/*
 * Builds a 3-column RecyclerView grid of the BackgroundImage list read from A under "data" and
 * shows it in pages. B inflates the layout, makes that list the source of a ListPager, copies the
 * first 16 items into the pager's loaded list and binds that list to a MultiTypeAdapter. An
 * EndlessScrollListener whose loadMoreListener is a TaggedDelegate is attached, and a
 * ResultDispatcher is set on the adapter's bestSelectedColor.
 */
package app.collage;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ResultDispatcher;
import app.ui.tagged.TaggedDelegate;
import app.thumbnail.ui.MultiTypeAdapter;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.BackgroundImage;

import java.util.ArrayList;

import overlay.OverlayHost;
import paging.ListPager;
import scroll.EndlessScrollListener;

public class MainGridFragment extends androidx.fragment.app.b_2 {
    public MultiTypeAdapter adapter;
    public OverlayHost host;
    public ArrayList items;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public EndlessScrollListener scrollListener;
    public ListPager pager;
    /** Takes the URL of the background picked in the grid (ResultDispatcher 7). */
    public androidx.activity.result.ActivityResultLauncher<String> resultLauncher;

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view0 = layoutInflater.inflate(R.layout.main_fragment, viewGroup, false);
        recyclerView = (RecyclerView) view0.findViewById(R.id.overlay_artwork);
        // The object i() returns must implement OverlayHost, or this cast throws.
        host = (OverlayHost) i();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        i().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        items = A.getParcelableArrayList("data");
        // The pager's source is the full list from "data", and its loaded list holds only what the
        // adapter shows.
        this.pager = new ListPager(9);
        ListPager pager1 = this.pager;
        pager1.source = items;
        this.gridLayoutManager = new GridLayoutManager(i(), 3);
        recyclerView.setLayoutManager(this.gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        androidx.fragment.app.FragmentActivity activity = i();
        // Show the first 16 items of the source list
        ArrayList loaded = (ArrayList) pager1.loaded;
        int size;
        int start = size = loaded.size();
        // The window starts at the current loaded size, covers 16 slots and skips indexes past the
        // end of the source: with 10 source items and nothing loaded, indexes 0 to 9 are added and
        // 10 to 15 are skipped.
        for (; size < start + 16; size++) {
            if (size < ((ArrayList) pager1.source).size()) {
                // Each item is cast to BackgroundImage, so the source list must hold only that
                // type.
                loaded.add((BackgroundImage) ((ArrayList) pager1.source).get(size));
            }
        }
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
        multiTypeAdapter.data = activity;
        // The adapter shares the pager's loaded list itself, not a copy, so items added to loaded
        // later belong to the adapter's data too.
        multiTypeAdapter.objectList = loaded;
        this.adapter = multiTypeAdapter;
        this.recyclerView.setAdapter(multiTypeAdapter);
        // Mode 0 makes the span lookup read this fragment's adapter field, so the adapter has to
        // be assigned before this line.
        this.gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(0, this));
        GridLayoutManager gridLayoutManager1 = this.gridLayoutManager;
        this.scrollListener = new EndlessScrollListener(gridLayoutManager1);
        // Load-more calls from the scroll listener go to a TaggedDelegate built with 9 and this
        // fragment.
        this.scrollListener.loadMoreListener = new TaggedDelegate(9, this);
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.adapter.bestSelectedColor = new ResultDispatcher(7, this);

        return view0;
    }
}
