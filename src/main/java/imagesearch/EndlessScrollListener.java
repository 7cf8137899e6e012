package imagesearch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page once the last item of a staggered grid comes into view. One request is
 * outstanding at a time: resetState() allows the next one after a page has arrived.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final StaggeredGridLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private int currentPage;

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void resetState() {
        loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loading || dy <= 0 || onLoadMoreListener == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = -1;
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisible = Math.max(lastVisible, position);
        }
        if (total > 0 && lastVisible >= total - 1) {
            loading = true;
            currentPage++;
            onLoadMoreListener.onLoadMore(currentPage);
        }
    }
}
