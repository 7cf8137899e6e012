/*
 * Starts a background load and delivers its result on the main thread through RxJava. load and
 * loadDrafts both call subscribeDrafts. That method wraps a MultiAdapter made from activity in a
 * source, subscribes on Schedulers.io and hands results to a main-thread worker, which passes them
 * to a MultiplexCallback built with 18 and this view model. activity and disposables must be set
 * before that call, and onCleared disposes what was added to disposables.
 */
package app.design;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.ViewModel;

import app.callbacks.MultiplexCallback;

import app.network.MultiAdapter;

import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;

public final class DraftDesignViewModel extends ViewModel {
    /**
     * Returned by both getDraftsData and getDraftsLive.
     */
    public a0_2 liveData;
    public a0_2 otherLiveData;
    public MyDesignActivity activity;
    public MultiAdapter multiAdapter;
    /**
     * onCleared checks it for null, but subscribeDrafts adds to it directly, so it must be set
     * before loading.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public final void onCleared() {
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void load() {
        subscribeDrafts();
    }

    public final void loadDrafts() {
        subscribeDrafts();
    }

    /** The drafts list that subscribeDrafts delivers. */
    public final a0_2 getDraftsData() {
        return liveData;
    }

    public final a0_2 getDraftsLive() {
        return liveData;
    }

    public final a0_2 getStatusLive() {
        return otherLiveData;
    }

    public final void subscribeDrafts() {
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        MyDesignActivity myDesignActivity = this.activity;
        MultiAdapter draftSource = new MultiAdapter(myDesignActivity);
        ge.b_2 source = new ge.b_2(0, draftSource);
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        wd.b_2 observable = new ge.j_2(source, scheduler);
        io.reactivex.Scheduler observeScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = io.reactivex.Flowable.bufferSize();
        // Rejects a non-positive buffer size before it is passed on together with the worker.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        ee.a_2 observer = new ee.a_2(new MultiplexCallback(18, this));
        // A NullPointerException from subscribing passes through unchanged. Any other Throwable
        // goes to the two helper calls and is then wrapped as the cause of a NullPointerException,
        // the only type this path rethrows.
        try {
            io.reactivex.Scheduler.Worker worker = observeScheduler.createWorker();
            observable.L(new ge.d_2(observer, worker, bufferSize));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            android.support.v4.media.session.a_2.y(e);
            com.bumptech.glide.c_2.x(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // Adding the observer lets onCleared cancel the load when the view model is cleared.
        disposables.add(observer);
    }
}
