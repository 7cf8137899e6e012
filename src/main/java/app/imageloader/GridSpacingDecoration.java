/*
 * Sets item spacing in a RecyclerView, and what it does depends on which constructor built it. The
 * no-argument form gives kind 0, which lays out a two-column grid with 5-pixel gaps. The form that
 * takes a list gives kind 1, which keeps the superclass offsets. onDraw and onDrawOver return
 * without drawing for either kind.
 */
package app.imageloader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragItemRecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;


    public GridSpacingDecoration(DragItemRecyclerView dragItemRecyclerView) {
        this.kind = 1;
    }

    public GridSpacingDecoration() {
        this.kind = 0;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.kind) {
            case 0:
                // Two columns with 5px spacing.
                int position = recyclerView.getChildAdapterPosition(view);
                // Even positions go to column 0 and odd ones to column 1. Column 0 gets left 5 and
                // right 2, and column 1 gets left 3 (5 - 5/2 in int math) and right 5. The outer
                // edges are therefore 5, and 2 + 3 makes a 5-pixel middle gap.
                int column = position % 2;
                rect.left = 5 - ((column * 5) / 2);
                rect.right = ((column + 1) * 5) / 2;
                // Only the first row, positions 0 and 1, gets a top gap. Every item gets a bottom
                // gap, so rows sit 5 apart.
                if (position < 2) {
                    rect.top = 5;
                }
                rect.bottom = 5;
                return;
            // Kind 1 lands here and takes the superclass offsets.
            default:
                super.getItemOffsets(rect, view, recyclerView, state);
                return;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.kind) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.kind) {
            case 1:
                return;
            default:
                return;
        }
    }
}
