/*
 * Works only with PagerLayoutManager and gives no snap for other managers. Both snap choices
 * return the first item of a page, and the distance step lines that item's left edge up with the
 * left padding.
 */
package com.sk.thumbnailmaker.collage.pagerlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a PagerLayoutManager list to whole pages: a fling moves at most one page, a slow drag
 * settles on the nearest page.
 */
public class PagerSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        PagerLayoutManager pager = (PagerLayoutManager) layoutManager;
        View first = pager.getChildAt(0);
        int position = pager.getPosition(first);
        int itemWidth = Math.max(1, pager.getDecoratedMeasuredWidth(first));
        // Assumes equal item widths: position 3, 200 px wide, with its left edge at -50, gives 650
        // px scrolled, page round(0.65) = 1 and position 5. The result is null if that item is not
        // laid out.
        int scrolled = position * itemWidth - pager.getDecoratedLeft(first);
        int page = Math.round(scrolled / (float) (itemWidth * PagerLayoutManager.ITEMS_PER_PAGE));
        return pager.findViewByPosition(Math.min(page * PagerLayoutManager.ITEMS_PER_PAGE, pager.getItemCount() - 1));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerLayoutManager pager = (PagerLayoutManager) layoutManager;
        int first = pager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        // A positive velocity moves one page past the first visible item's page: a first item of 7
        // gives page 2 and position 10.
        int page = first / PagerLayoutManager.ITEMS_PER_PAGE + (velocityX > 0 ? 1 : 0);
        // With no items, pageCount - 1 is -1, and max lifts it to 0.
        page = Math.max(0, Math.min(page, pager.pageCount() - 1));
        return page * PagerLayoutManager.ITEMS_PER_PAGE;
    }
}
