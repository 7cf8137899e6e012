package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.collage.pagerlayout.LinePageIndicator;

/**
 * Scroll callbacks. Kind 0 slides a LinePageIndicator's selected line with the pager: the offset
 * in pixels over the width of one page.
 */
public final class ScrollDispatcher extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ((LinePageIndicator) target).setOffset(recyclerView.computeHorizontalScrollOffset(),
                recyclerView.computeHorizontalScrollExtent());
    }
}
