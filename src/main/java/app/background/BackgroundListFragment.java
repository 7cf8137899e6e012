package app.background;

import app.data.BackgroundRepository;
import app.thumbnail.editor.PagedImageAdapter;
import scroll.EndlessScrollListener;

/**
 * The editor's paged grid of server backgrounds (20 more per page): the adapter over the visible
 * items, the repository of all items and the scroll listener that asks for the next page.
 */
public class BackgroundListFragment extends androidx.fragment.app.b_2 {
    public PagedImageAdapter adapter;
    public BackgroundRepository repository = new BackgroundRepository();
    public EndlessScrollListener scrollListener;
}
