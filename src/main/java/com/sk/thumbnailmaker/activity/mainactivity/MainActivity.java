package com.sk.thumbnailmaker.activity.mainactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ThumbnailApi;
import app.collage.ViewModelFactory;
import app.inapp.PrefsHelper;
import app.inapp.PurchaseScreenCallback;
import app.network.MultiAdapter;
import app.tasks2.CallbackObserver;
import app.thumbnail.ui.MainHolder;
import app.thumbnail.ui.PosterPagerAdapter;
import app.thumbnail.ui.ThumbnailCallback;
import app.thumbnail.ui.ThumbnailViewModel;

import com.google.gson.Gson;
import com.sk.thumbnailmaker.MyApplication;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.ThumbnailCo;
import com.sk.thumbnailmaker.adview.AfterInterAd;
import com.sk.thumbnailmaker.adview.InterAds;

import java.util.Locale;

import me.Schedulers;
import wd.h_2;

/**
 * Home: a pager of template categories, each page a grid of posters. A tapped poster is downloaded
 * as a template (TemplateDownloadTask kind 1, MainHolder, ResultPoster) and opened in the editor
 * once the interstitial step is done.
 */
public class MainActivity extends BaseActivity implements AfterInterAd, PurchaseScreenCallback {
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
        this.prefsHelper = PrefsHelper.getInstance(this);
        this.adManager = new InterAds(this, this);
        if (MyApplication.adsEnabled) {
            this.adManager.loadInter();
        }

        this.repository = new MultiAdapter(getApplication().getCacheDir(), MyApplication.cacheKey);
        ViewModelFactory factory = new ViewModelFactory(2);
        factory.repository = this.repository;
        factory.dispatcher = new be.c_2();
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
        h_2 single = ((ThumbnailApi) this.repository.delegate).getApiKey(1).c(Schedulers.a);
        CallbackObserver observer = new CallbackObserver(1, new ThumbnailCallback(this.viewModel, 0));
        single.a(observer);
        this.viewModel.disposables.a(observer);
    }

    public final void loadCategories() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.viewModel.loadThumbnails(Locale.getDefault().getLanguage(), "android");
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
