/*
 * Builds a fixed grid of background drawables when the screen opens. The four drawable ids go into
 * an ItemAdapter in mode 1, with this activity as its source, on a two-column grid with spacing.
 */
package com.sk.thumbnailmaker.activity.categoryactivity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.ItemAdapter;
import app.imageloader.GridSpacingDecoration;
import app.template.SelectionBackListener;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;

/**
 * A grid of the built-in background drawables (ItemAdapter grid mode).
 */
public class SelectionCategories extends BaseActivity {
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public int[] backgrounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_categories);
        findViewById(R.id.btn_back).setOnClickListener(new SelectionBackListener(this));
        // The array order is the grid order.
        this.backgrounds = new int[]{R.drawable.selection_bg1, R.drawable.selection_bg2, R.drawable.selection_bg3, R.drawable.selection_bg4};
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_selection);
        // Two columns, so the four backgrounds fill two rows.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.addItemDecoration(new GridSpacingDecoration());
        ItemAdapter itemAdapter = new ItemAdapter(1);
        itemAdapter.setSource(this);
        itemAdapter.setItems(this.backgrounds);
        this.adapter = itemAdapter;
        this.recyclerView.setAdapter(itemAdapter);
    }
}
