/*
 * Scroll listener that asks one of three hosts for the next page once the list is scrolled to its
 * end. Mode 0 means BackgrounImageActivity, 1 means TemplateListFragment and any other value means
 * ThumbCatActivity, and host must be of that type or the casts throw. Each scroll reads the host's
 * loading flag and last-page flag; if neither is set and the end is visible, it sets isLoading,
 * advances the host's page counter and calls computePageCount. This listener only ever sets
 * isLoading to true, so no further page is asked for until the host sets it back to false.
 */
package app.collage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.template.TemplateListFragment;

import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;


public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
    public final Object host;
    public final LinearLayoutManager layoutManager;
    public final int mode;

    public ScrollPaginationListener(Object subject, LinearLayoutManager layoutManager, int mode) {
        super();
        this.mode = mode;
        this.host = subject;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = layoutManager;
        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        boolean loading;
        switch (this.mode) {
            case 0:
                // While isLoading is true every scroll is ignored, which keeps requests to one at
                // a time.
                loading = ((BackgrounImageActivity) host).isLoading;
                break;
            case 1:
                loading = ((TemplateListFragment) host).isLoading;
                break;
            default:
                loading = ((ThumbCatActivity) host).isLoading;
                break;
        }
        if (!loading) {
            boolean lastPage;
            switch (mode) {
                case 0:
                    // For BackgrounImageActivity, the permissionAsked field is read as the
                    // last-page flag.
                    lastPage = ((BackgrounImageActivity) host).permissionAsked;
                    break;
                case 1:
                    lastPage = ((TemplateListFragment) host).isLastPage;
                    break;
                default:
                    lastPage = ((ThumbCatActivity) host).isLastPage;
                    break;
            }
            if (!lastPage) {
                // Load the next page once the end of the list is reached
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                    // Example: 5 views visible from position 15 of 20 gives 5 + 15 >= 20, so a
                    // page is asked for, while position 14 gives 19 and nothing happens. A first
                    // position of -1 means no item is shown, and lists under 10 items never ask
                    // for a page.
                    if (firstVisibleItemPosition >= 0 && totalItemCount >= 10) {
                        switch (mode) {
                            case 0: {
                                BackgrounImageActivity backgrounImageActivity = (BackgrounImageActivity) host;
                                backgrounImageActivity.isLoading = true;
                                // On BackgrounImageActivity the counter advanced is the field
                                // named mode, while the other hosts advance currentPage.
                                backgrounImageActivity.mode++;
                                backgrounImageActivity.computePageCount();
                                break;
                            }
                            case 1: {
                                TemplateListFragment templateListFragment = (TemplateListFragment) host;
                                templateListFragment.isLoading = true;
                                templateListFragment.currentPage++;
                                templateListFragment.computePageCount();
                                break;
                            }
                            default: {
                                ThumbCatActivity thumbCatActivity = (ThumbCatActivity) host;
                                thumbCatActivity.isLoading = true;
                                thumbCatActivity.currentPage++;
                                thumbCatActivity.computePageCount();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
