package imagesearch;

/**
 * Asked for the next page of results; ijnValue is the page index, from 1.
 */
public interface OnLoadMoreListener {
    void onLoadMore(int ijnValue);
}
