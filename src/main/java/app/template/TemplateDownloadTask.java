/*
 * Starts downloading one template's details once run: kind 0 drives a ThumbCatActivity and any
 * other kind a MainActivity. Both branches follow the same order: clear the activity's
 * downloadPending flag, show a dialog that can't be cancelled, read the saved API key, then call
 * getTemplate for the stored category and template ids. The request runs on the io scheduler. Its
 * subscription goes into the view model's CompositeDisposable, and a ThumbnailCallback of kind 2
 * posts the result to the view model's LiveData.
 */
package app.template;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.api.ThumbnailApi;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;
import com.sk.thumbnailmaker.activity.categoryactivity.ThumbCatActivity;
import com.sk.thumbnailmaker.activity.mainactivity.MainActivity;

import j.u_2;

public final class TemplateDownloadTask implements Runnable {
    public final BaseActivity activity;
    public final int categoryId;
    public final int templateId;
    // Selects which activity starts the download
    public final int kind;

    public TemplateDownloadTask(BaseActivity baseActivity, int categoryId, int templateId, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.categoryId = categoryId;
        this.templateId = templateId;
    }

    @Override
    public final void run() {
        // Kind 0 casts the activity to ThumbCatActivity and any other value to MainActivity, so a
        // kind that doesn't match the activity passed in throws ClassCastException.
        switch (this.kind) {
            case 0:
                ThumbCatActivity thumbCatActivity = (ThumbCatActivity) this.activity;
                thumbCatActivity.downloadPending = false;
                ProgressDialog progressDialog = new ProgressDialog(thumbCatActivity);
                thumbCatActivity.progressDialog = progressDialog;
                progressDialog.setTitle("Downloading Templates");
                thumbCatActivity.progressDialog.setMessage("Downloading is in progress, Please wait...");
                thumbCatActivity.progressDialog.setIndeterminate(true);
                thumbCatActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The user can't dismiss the spinner; ThumbCatResultObserver closes it when
                // template loading fails.
                thumbCatActivity.progressDialog.setCancelable(false);
                thumbCatActivity.progressDialog.show();
                ThumbnailViewModel thumbnailViewModel = thumbCatActivity.viewModel;
                // An empty string is sent if no key has been saved yet; ThumbCatResultObserver
                // saves the key under this same name.
                String string = thumbCatActivity.prefsHelper.prefs.getString("API_KEY", "");
                io.reactivex.disposables.CompositeDisposable compositeDisposable = thumbnailViewModel.disposables;
                // getTemplate takes the key, the constant 1, then the category and template ids;
                // subscribing on the io scheduler keeps the network call off the main thread.
                wd.h_2 single = new he.a_2(((ThumbnailApi) thumbnailViewModel.apiClient.delegate).getTemplate(string, 1, this.categoryId, this.templateId), new u_2(6), 0).c(io.reactivex.schedulers.Schedulers.io());
                // Kind 2 makes the callback post the ThumbnailCo to detailLiveData and any error
                // text to detailErrorLiveData.
                ThumbnailCallback thumbnailCallback = new ThumbnailCallback(thumbnailViewModel, 2);
                ge.a_2 observer = new ge.a_2(1, thumbnailCallback);
                single.a(observer);
                // Added to the composite so that clearing the view model disposes a request still
                // in flight.
                compositeDisposable.add(observer);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.downloadPending = false;
                // Inflated with a null parent because the AlertDialog supplies its own container
                // for the view.
                View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.download_progress_dialog, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setView(inflate);
                builder.setCancelable(false);
                mainActivity.downloadDialog = builder.create();
                mainActivity.downloadDialog.show();
                Window window = mainActivity.downloadDialog.getWindow();
                // Guarded because getWindow may return null; a transparent background leaves only
                // the inflated layout visible.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                // This branch uses the view model and callback from app.thumbnail.ui, which share
                // method names with the app.template ones but are separate classes.
                app.thumbnail.ui.ThumbnailViewModel mainViewModel = mainActivity.viewModel;
                String string2 = mainActivity.prefsHelper.prefs.getString("API_KEY", "");
                io.reactivex.disposables.CompositeDisposable compositeDisposable2 = mainViewModel.disposables;
                wd.h_2 single2 = new he.a_2(((ThumbnailApi) mainViewModel.apiClient.delegate).getTemplate(string2, 1, this.categoryId, this.templateId), new u_2(6), 0).c(io.reactivex.schedulers.Schedulers.io());
                app.thumbnail.ui.ThumbnailCallback thumbnailCallback2 = new app.thumbnail.ui.ThumbnailCallback(mainViewModel, 2);
                ge.a_2 observer2 = new ge.a_2(1, thumbnailCallback2);
                single2.a(observer2);
                compositeDisposable2.add(observer2);
                return;
        }
    }
}
