/*
 * Runs the Rx network calls for the template screens and holds the LiveData pairs that carry each
 * result or its error text. fetchApiKey and loadThumbnailList each subscribe a request on the io
 * scheduler with a ThumbnailCallback of kind 0 or 1. Each adds the subscription to disposables,
 * which onCleared disposes. This class never assigns its fields, so apiClient and disposables must
 * be set before either method runs.
 */
package app.template;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ThumbnailApi;
import app.network.MultiAdapter;

public final class ThumbnailViewModel extends ViewModel {
    public MultiAdapter apiClient;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public MutableLiveData detailErrorLiveData;
    public MutableLiveData detailLiveData;
    public MutableLiveData keyErrorLiveData;
    public MutableLiveData keyLiveData;
    public MutableLiveData listErrorLiveData;
    public MutableLiveData listLiveData;
    public MutableLiveData statusLiveData;

    @Override
    public final void onCleared() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        // The null check covers a model that is cleared before disposables was ever set.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public final void loadThumbnailList(String str, String str2) {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        // Arguments are the key, the constants 1 and 0, and the ratio as given; results arrive on
        // listLiveData or listErrorLiveData.
        wd.h_2 single = ((ThumbnailApi) apiClient.delegate).getTemplateList(str, 1, 0, str2).c(io.reactivex.schedulers.Schedulers.io());
        ThumbnailCallback thumbnailCallback = new ThumbnailCallback(this, 1);
        ge.a_2 observer = new ge.a_2(1, thumbnailCallback);
        single.a(observer);
        compositeDisposable.add(observer);
    }

    public final void fetchApiKey() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        // Only the constant 1 is sent; the key arrives on keyLiveData, or the error text on
        // keyErrorLiveData.
        wd.h_2 single = ((ThumbnailApi) apiClient.delegate).getApiKey(1).c(io.reactivex.schedulers.Schedulers.io());
        ThumbnailCallback thumbnailCallback = new ThumbnailCallback(this, 0);
        ge.a_2 observer = new ge.a_2(1, thumbnailCallback);
        single.a(observer);
        compositeDisposable.add(observer);
    }
}
