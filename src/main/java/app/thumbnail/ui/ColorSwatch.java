package app.thumbnail.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.GridSpacingDecoration;
import app.imagepicker.ResultDispatcher;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.model.ThumbnailThumbFull;

import java.util.ArrayList;

/**
 * One page of the home pager: the posters of one category in a two-column grid. PosterPagerAdapter
 * passes "data" (the posters), "cateName" and "catId" as arguments.
 */
public final class ColorSwatch extends Fragment {
    public ArrayList<ThumbnailThumbFull> posterList;
    public String categoryName;
    public int categoryId;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    public ColorSwatch() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.poster_grid_fragment, container, false);
        Bundle args = requireArguments();
        this.posterList = args.getParcelableArrayList("data");
        this.categoryName = args.getString("cateName");
        // catId travels as text; the template request takes it as a number.
        this.categoryId = Integer.parseInt(args.getString("catId"));
        ((TextView) view.findViewById(R.id.txtCategory)).setText(this.categoryName);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_posters);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.recyclerView.addItemDecoration(new GridSpacingDecoration());
        MultiTypeAdapter posterAdapter = new MultiTypeAdapter(0);
        posterAdapter.objectList = this.posterList;
        posterAdapter.data = requireContext();
        // A poster click reaches this page, and through it the activity, as the dispatcher's
        // delegate.
        posterAdapter.bestSelectedColor = new ResultDispatcher(0, this);
        this.adapter = posterAdapter;
        this.recyclerView.setAdapter(posterAdapter);
        return view;
    }
}
