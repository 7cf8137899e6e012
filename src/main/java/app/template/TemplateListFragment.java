/*
 * Fragment that shows one category's templates in a single-column RecyclerView. onCreateView reads
 * the template list, category id and ratio from its arguments and copies the list into
 * templateList. It then attaches a ScrollPaginationListener and an empty TemplateAdapter, and
 * calls computePageCount. That method splits the list into ten-item pages and, 1.5 seconds later,
 * posts a TaskRunnable of kind 13 with this fragment.
 */
package app.template;

import app.adapter.TemplateAdapter;
import app.collage.ScrollPaginationListener;
import app.inapp.PrefsHelper;
import app.tasks2.TaskRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sk.thumbnailmaker.R;

import java.util.ArrayList;

public class TemplateListFragment extends Fragment {
    public TemplateAdapter adapter;
    public int categoryId;
    public int currentPage;
    public GridLayoutManager gridLayoutManager;
    public boolean isLastPage;
    public boolean isLoading;
    public int itemCount;
    public int pageCount;
    public ProgressBar progressBar;
    public String ratio;
    public RecyclerView recyclerView;
    public ArrayList receivedList;
    public ArrayList templateList;

    /**
     * Paging starts at page 1 with no load running and the last page not reached; onCreateView
     * replaces this empty list with a copy of the arguments.
     */
    public TemplateListFragment() {
        this.templateList = new ArrayList();
        this.pageCount = 0;
        this.currentPage = 1;
        this.isLoading = false;
        this.isLastPage = false;
        this.itemCount = 0;
    }

    /**
     * Needs the arguments to hold a non-null "data" list, or addAll throws; "cat_id" and "ratio"
     * go to the adapter.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.main_poster_fragment, viewGroup, false);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.loading_view);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
        Bundle bundle2 = getArguments();
        this.receivedList = bundle2.getParcelableArrayList("data");
        bundle2.getString("cateName");
        this.categoryId = bundle2.getInt("cat_id");
        this.ratio = bundle2.getString("ratio");
        this.templateList = new ArrayList();
        this.templateList.addAll(this.receivedList);
        // A span count of 1 makes the grid a single column.
        this.gridLayoutManager = new GridLayoutManager(getContext(), 1);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        if (this.templateList != null && this.recyclerView != null) {
            // The scroll listener is attached on every call, since each call inflates a new
            // RecyclerView.
            if (this.recyclerView != null) {
                this.recyclerView.addOnScrollListener(new ScrollPaginationListener(this, this.gridLayoutManager, 1));
            }
            int i = this.categoryId;
            String str = this.ratio;
            // The adapter starts with an empty list; here the received templates are only counted
            // by computePageCount, not handed to the adapter.
            ArrayList arrayList = new ArrayList();
            FragmentActivity activity = getActivity();
            TemplateAdapter adapter2 = new TemplateAdapter();
            adapter2.isLoadingAdded = false;
            adapter2.items = arrayList;
            adapter2.activity = activity;
            adapter2.categoryId = i;
            adapter2.ratio = str;
            // The adapter gets its category id and ratio from the fragment's arguments, and its
            // preferences helper from the hosting activity.
            adapter2.prefsHelper = PrefsHelper.getInstance(activity);
            this.adapter = adapter2;
            this.recyclerView.setAdapter(adapter2);
            computePageCount();
        }
        return inflate;
    }

    public final void computePageCount() {
        ArrayList arrayList = new ArrayList();
        // Pages of ten items; any remainder counts as one more page
        double size = this.templateList.size() / 10.0;
        // A nonzero fractional part adds a page: 23 items give 2.3, so pageCount is 3; 20 items
        // give exactly 2; an empty list gives 0.
        this.pageCount = Math.abs(size - Math.floor(size)) > 0 ? (int) size + 1 : (int) size;
        // Handler() binds to the calling thread's looper, here the main thread, so the task runs
        // there after 1500 ms with the fresh empty list.
        new Handler().postDelayed(new TaskRunnable(this, 13, arrayList), 1500);
    }
}
