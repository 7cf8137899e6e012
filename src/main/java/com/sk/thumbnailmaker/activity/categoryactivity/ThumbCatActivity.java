/*
 * Screen state is kept in public fields that observers and helpers read and change. thumbnailList
 * holds the full result, and refreshTemplates resets the paging fields and empties the adapter
 * before a TaskRunnable adds pages. All view model observers are registered before fetchApiKey
 * starts the chain. onNextAction, called once the interstitial step ends, opens selectedThumbnail
 * in the editor.
 */
package com.sk.thumbnailmaker.activity.categoryactivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TemplateAdapter;
import app.collage.ScrollPaginationListener;
import app.collage.ViewModelFactory;
import app.imageloader.GridSpacingDecoration;
import app.inapp.PrefsHelper;
import app.network.MultiAdapter;
import app.tasks2.TaskRunnable;
import app.template.ThumbCatBackListener;
import app.template.ThumbCatListObserver;
import app.template.ThumbCatResultObserver;
import app.template.ThumbnailViewModel;

import com.sk.thumbnailmaker.MyApplication;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.adview.AfterInterAd;
import com.sk.thumbnailmaker.adview.InterAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The templates of one ratio (extra "ratio"), shown 10 per page. Opening fetches the API key
 * (ThumbCatResultObserver 0), which loads the list (ThumbCatListObserver 0, refreshTemplates); a
 * tapped template is downloaded (TemplateDownloadTask kind 0, ThumbCatResultObserver 1,
 * ResultPoster) and opened in the editor once the interstitial step is done.
 */
public class ThumbCatActivity extends BaseActivity implements AfterInterAd {
    public PrefsHelper prefsHelper;
    public ThumbnailViewModel viewModel;
    public String ratio;
    /**
     * The full template list; refreshTemplates makes allItems point to this same list, not a copy.
     */
    public ArrayList thumbnailList = new ArrayList();
    /**
     * The template to open after the interstitial step; while null, onNextAction does nothing.
     */
    public ThumbnailCo selectedThumbnail;
    public InterAds adManager;
    public ProgressDialog progressDialog;
    public View rootView;
    public View progressBar;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * Paging state; refreshTemplates resets offset to 0, currentPage to 1 and isLastPage to false.
     */
    public boolean downloadPending;
    public boolean isLoading;
    public boolean isLastPage;
    public int offset;
    public List allItems = new ArrayList();
    public int currentPage = 1;
    /**
     * Number of ten-item pages in allItems, set by computePageCount.
     */
    public int pageCount;
    public TemplateAdapter adapter;

    /**
     * Deletes the folder and everything below it.
     */
    public static boolean deleteDirectory(File file) {
        // Null when the path is not a directory or cannot be read; the path itself is then deleted
        // directly.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    // Subfolders are emptied first, because File.delete fails on a directory that
                    // still has entries.
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        // Only the top folder's result is returned; failures on children are not reported.
        return file.delete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumb_cat);
        this.rootView = findViewById(R.id.thumbcat_root);
        this.progressBar = findViewById(R.id.thumbcat_progress);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_templates);
        findViewById(R.id.btn_back).setOnClickListener(new ThumbCatBackListener(this));
        this.ratio = getIntent().getStringExtra("ratio");
        this.prefsHelper = PrefsHelper.getInstance(this);
        this.adManager = new InterAds(this, this);
        // The interstitial is loaded only while ads are enabled.
        if (MyApplication.adsEnabled) {
            this.adManager.loadInter();
        }

        ViewModelFactory factory = new ViewModelFactory(1);
        // Repository keyed by MyApplication.cacheKey under the cache directory.
        factory.repository = new MultiAdapter(getApplication().getCacheDir(), MyApplication.cacheKey);
        factory.dispatcher = new io.reactivex.disposables.CompositeDisposable();
        // ViewModelProvider returns the same view model to this activity across configuration
        // changes.
        this.viewModel = new ViewModelProvider(this, factory).get(ThumbnailViewModel.class);

        this.layoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new GridSpacingDecoration());
        this.recyclerView.addOnScrollListener(new ScrollPaginationListener(this, this.layoutManager, 2));
        TemplateAdapter adapter = new TemplateAdapter();
        adapter.activity = this;
        adapter.categoryId = 0;
        adapter.ratio = this.ratio;
        adapter.prefsHelper = this.prefsHelper;
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);

        // ThumbCatResultObserver kinds: 0 key, 1 detail, 2 key error, 3 detail error;
        // ThumbCatListObserver kinds: 0 list, 1 status, 2 list error.
        this.viewModel.keyLiveData.observe(this, new ThumbCatResultObserver(this, 0));
        this.viewModel.detailLiveData.observe(this, new ThumbCatResultObserver(this, 1));
        this.viewModel.keyErrorLiveData.observe(this, new ThumbCatResultObserver(this, 2));
        this.viewModel.detailErrorLiveData.observe(this, new ThumbCatResultObserver(this, 3));
        this.viewModel.listLiveData.observe(this, new ThumbCatListObserver(this, 0));
        this.viewModel.statusLiveData.observe(this, new ThumbCatListObserver(this, 1));
        this.viewModel.listErrorLiveData.observe(this, new ThumbCatListObserver(this, 2));

        // The spinner is shown before the key fetch starts.
        this.progressBar.setVisibility(View.VISIBLE);
        this.viewModel.fetchApiKey();
    }

    /**
     * Starts paging the list from its first page.
     */
    public final void refreshTemplates() {
        // Paging restarts from the first item of the current full list.
        this.allItems = this.thumbnailList;
        this.offset = 0;
        this.currentPage = 1;
        this.isLastPage = false;
        // Clearing the adapter and its loading flag before the first page arrives keeps a second
        // refresh from adding pages onto the old ones.
        this.adapter.isLoadingAdded = false;
        this.adapter.items.clear();
        this.adapter.notifyDataSetChanged();
        computePageCount();
    }

    /**
     * Pages of ten; the next page is added by TaskRunnable 14 after 1.5 seconds.
     */
    public final void computePageCount() {
        // 23 items give 2.3; the fraction 0.3 is above zero, so pageCount is 3. 20 items give
        // exactly 2.0, so 2; an empty list gives 0.
        double size = this.allItems.size() / 10.0;
        this.pageCount = Math.abs(size - Math.floor(size)) > 0.0 ? (int) size + 1 : (int) size;
        // Posted on the current thread's looper, so TaskRunnable 14 runs on that thread 1.5
        // seconds later.
        new Handler().postDelayed(new TaskRunnable(this, 14, new ArrayList()), 1500);
    }

    @Override
    public void onNextAction() {
        // Nothing is opened when no template was chosen before the interstitial step ended.
        if (this.selectedThumbnail != null) {
            MainActivity.openEditor(this, this.selectedThumbnail);
        }
    }
}
