/*
 * Holds the LiveData that ThumbnailCallback fills for thumbnail keys, lists and co results, each
 * with its own error-string field. None of the fields is set here, so apiClient and disposables
 * must be assigned before loadThumbnails is called.
 */
package app.thumbnail.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import app.network.MultiAdapter;

import app.tasks2.CallbackObserver;

import ja.ThumbnailService;

import io.reactivex.schedulers.Schedulers;

import app.imageutil.Single;

public final class ThumbnailViewModel extends ViewModel {
    public MutableLiveData coLiveData;
    public MutableLiveData coErrorLiveData;
    public CompositeDisposable disposables;
    public MutableLiveData keyLiveData;
    public MutableLiveData keyErrorLiveData;
    public MutableLiveData listLiveData;
    public MutableLiveData listErrorLiveData;
    public MutableLiveData fallbackLiveData;
    public MultiAdapter apiClient;

    /**
     * Skips disposal when disposables was never set.
     */
    @Override
    public final void onCleared() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Calls getThumbnailList with the given languages and platform and the fixed arguments 1 and
     * 0; the result reaches listLiveData or listErrorLiveData through a type 1 ThumbnailCallback.
     * The observer is added to disposables, so onCleared disposes it if the view model is cleared
     * first.
     */
    public final void loadThumbnails(String langList, String platform) {
        ThumbnailService service = (ThumbnailService) this.apiClient.value;
        Single single = service.getThumbnailList(langList, 1, 0, platform);
        Single single2 = single.c(Schedulers.io());
        ThumbnailCallback callback = new ThumbnailCallback(this, 1);
        CallbackObserver observer = new CallbackObserver(1, callback);
        single2.a(observer);
        this.disposables.add(observer);
    }
}
