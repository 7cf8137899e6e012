/*
 * Lays items out horizontally and forces each child to a fifth of the inner width, so five items
 * fill one page. When scrolling stops, it works out the page from the first visible item and, if
 * the page changed, tells every listener in pageListeners. PagerSnapHelper reads ITEMS_PER_PAGE
 * and pageCount to land on page starts.
 */
package com.sk.thumbnailmaker.collage.pagerlayout;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.tasks.PageListenerWrapper;

/**
 * A horizontal list shown page by page: each item is one fifth of the width, and the page
 * listeners hear the page number whenever scrolling settles on a new page.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    public static final int ITEMS_PER_PAGE = 5;

    public final List<PageListenerWrapper> pageListeners = new ArrayList<>();
    public int currentPage = 0;

    public PagerLayoutManager() {
        super(null, RecyclerView.HORIZONTAL, false);
    }

    public int pageCount() {
        // Rounds up: 12 items give 3 pages, and 0 items give 0.
        return (getItemCount() + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
    }

    public int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Set before the base measure so every child gets the same width; a 1003 px inner width
        // gives 200 px items and leaves 3 px spare.
        params.width = pageWidth() / ITEMS_PER_PAGE;
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Falls back to a partly visible item when none is whole, and the max below turns
        // NO_POSITION into 0.
        int first = findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            first = findFirstVisibleItemPosition();
        }
        int page = Math.max(0, first) / ITEMS_PER_PAGE;
        if (page != currentPage) {
            currentPage = page;
            for (PageListenerWrapper listener : pageListeners) {
                listener.onPageSelected(page);
            }
        }
    }
}
