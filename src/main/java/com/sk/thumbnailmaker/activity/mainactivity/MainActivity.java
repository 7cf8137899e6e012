package com.sk.thumbnailmaker.activity.mainactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ThumbnailApi;
import app.collage.SizeOptionsFragment;
import app.collage.ViewModelFactory;
import app.inapp.PrefsHelper;
import app.inapp.PurchaseScreenCallback;
import app.network.MultiAdapter;
import app.sizes.SizeListener;
import app.tasks2.CallbackObserver;
import app.thumbnail.ui.MainHolder;
import app.thumbnail.ui.PosterPagerAdapter;
import app.thumbnail.ui.ThumbnailCallback;
import app.thumbnail.ui.ThumbnailViewModel;

import com.google.gson.Gson;
import com.sk.thumbnailmaker.MyApplication;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;
import com.sk.thumbnailmaker.activity.PrivacyPolicyActivity;
import com.sk.thumbnailmaker.activity.background.BackgrounImageActivity;
import com.sk.thumbnailmaker.activity.background.CollageMaker;
import com.sk.thumbnailmaker.activity.background.SearchBackgroundActivity;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivity;
import com.sk.thumbnailmaker.activity.mythumbnail.MyThumbnailActivityTwo;
import com.sk.thumbnailmaker.adview.AfterInterAd;
import com.sk.thumbnailmaker.adview.InterAds;

import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import thumbnail.image.AdConfigHolder;
import wd.h_2;

/**
 * Home: a pager of template categories, each page a grid of posters. A tapped poster is downloaded
 * as a template (TemplateDownloadTask kind 1, MainHolder, ResultPoster) and opened in the editor
 * once the interstitial step is done. A row of buttons above the pager opens the other screens.
 */
public class MainActivity extends BaseActivity implements AfterInterAd, PurchaseScreenCallback, SizeListener, View.OnClickListener {
    public static int downloadCount;

    public boolean downloadPending;
    public Dialog downloadDialog;
    public ThumbnailViewModel viewModel;
    public PrefsHelper prefsHelper;
    public ThumbnailCo selectedThumbnail;
    public InterAds adManager;
    public MultiAdapter repository;
    public View rootView;
    public ProgressBar progressBar;
    public ViewPager2 viewPager;
    public PosterPagerAdapter pagerAdapter;

    /**
     * Closes the template download dialog if it is up.
     */
    public static void dismissLoadingDialog(MainActivity mainActivity) {
        Dialog dialog = mainActivity.downloadDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the editor on a downloaded template: its ratio, and the template itself as JSON under
     * "template", whose background and sticker paths now point into filesDir/.Resorces.
     */
    public static void openEditor(Activity activity, ThumbnailCo thumbnailCo) {
        Intent intent = new Intent(activity, ThumbnailActivity.class);
        intent.putExtra("ratio", thumbnailCo.getRatio());
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("template", new Gson().toJson(thumbnailCo));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.rootView = findViewById(R.id.main_root);
        this.progressBar = (ProgressBar) findViewById(R.id.main_progress);
        this.viewPager = (ViewPager2) findViewById(R.id.main_pager);
        findViewById(R.id.btnCreate).setOnClickListener(this);
        findViewById(R.id.btnCollage).setOnClickListener(this);
        findViewById(R.id.btnTemplates).setOnClickListener(this);
        findViewById(R.id.btnSearch).setOnClickListener(this);
        findViewById(R.id.btnMyDesigns).setOnClickListener(this);
        findViewById(R.id.btnMyThumbnails).setOnClickListener(this);
        findViewById(R.id.btnPrivacy).setOnClickListener(this);
        this.prefsHelper = PrefsHelper.getInstance(this);
        this.adManager = new InterAds(this, this);
        if (MyApplication.adsEnabled) {
            this.adManager.loadInter();
        }

        this.repository = new MultiAdapter(getApplication().getCacheDir(), MyApplication.cacheKey);
        ViewModelFactory factory = new ViewModelFactory(2);
        factory.repository = this.repository;
        factory.dispatcher = new io.reactivex.disposables.CompositeDisposable();
        this.viewModel = new ViewModelProvider(this, factory).get(ThumbnailViewModel.class);

        this.pagerAdapter = new PosterPagerAdapter(getSupportFragmentManager(), getLifecycle());
        this.viewPager.setAdapter(this.pagerAdapter);

        this.viewModel.keyLiveData.observe(this, new MainHolder(this, 0));
        this.viewModel.listLiveData.observe(this, new MainHolder(this, 1));
        this.viewModel.coLiveData.observe(this, new MainHolder(this, 2));
        this.viewModel.listErrorLiveData.observe(this, new MainHolder(this, 3));
        this.viewModel.coErrorLiveData.observe(this, new MainHolder(this, 4));

        fetchApiKey();
        loadCategories();
    }

    /**
     * The key goes to keyLiveData; a failed key request is not shown, since the template request
     * is sent with the stored (or empty) key anyway.
     */
    public final void fetchApiKey() {
        h_2 single = ((ThumbnailApi) this.repository.delegate).getApiKey(1).c(Schedulers.io());
        CallbackObserver observer = new CallbackObserver(1, new ThumbnailCallback(this.viewModel, 0));
        single.a(observer);
        this.viewModel.disposables.add(observer);
    }

    public final void loadCategories() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.viewModel.loadThumbnails(Locale.getDefault().getLanguage(), "android");
    }

    /**
     * The home row. Templates and Search get the ratio last chosen on the background screen;
     * Collage shows the size list over the home (back closes it).
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCreate) {
            startActivity(new Intent(this, BackgrounImageActivity.class));
        } else if (id == R.id.btnCollage) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_sizes, new SizeOptionsFragment()).addToBackStack(null).commit();
        } else if (id == R.id.btnTemplates) {
            startActivity(new Intent(this, ThumbCatActivity.class).putExtra("ratio", AdConfigHolder.defaultRatio));
        } else if (id == R.id.btnSearch) {
            startActivity(new Intent(this, SearchBackgroundActivity.class).putExtra("ratio", AdConfigHolder.defaultRatio));
        } else if (id == R.id.btnMyDesigns) {
            startActivity(new Intent(this, MyDesignActivity.class));
        } else if (id == R.id.btnMyThumbnails) {
            // From Android 10 the editor saves through MediaStore: that screen lists the saved Uris.
            startActivity(new Intent(this, Build.VERSION.SDK_INT >= 29 ? MyThumbnailActivityTwo.class : MyThumbnailActivity.class));
        } else if (id == R.id.btnPrivacy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
    }

    /** A size button of the size list: a collage of that "width:height". */
    @Override
    public void onSizeSelected(String size) {
        startActivity(new Intent(this, CollageMaker.class).putExtra("ratio", size));
    }

    @Override
    public void onNextAction() {
        if (this.selectedThumbnail != null) {
            openEditor(this, this.selectedThumbnail);
        }
    }

    /** The in-app dialog ("INAPP_DIALOG") closes after a purchase and on its close button. */
    @Override
    public void onPurchaseDone() {
        onClose();
    }

    @Override
    public void onClose() {
        androidx.fragment.app.Fragment dialog = getSupportFragmentManager().findFragmentByTag("INAPP_DIALOG");
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
