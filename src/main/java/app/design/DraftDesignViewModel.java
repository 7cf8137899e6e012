package app.design;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import app.callbacks.MultiplexCallback;

import app.network.MultiAdapter;

import com.sk.thumbnailmaker.activity.draftactivity.MyDesignActivity;

public final class DraftDesignViewModel extends s0_2 {
    public a0_2 liveData;
    public a0_2 otherLiveData;
    public MyDesignActivity activity;
    public MultiAdapter multiAdapter;
    public be.c_2 disposables;

    @Override
    public final void b() {
        be.c_2 disposables = this.disposables;
        // disposables may be unset, and then there is nothing to release.
        if (disposables != null) {
            disposables.b();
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
        be.c_2 disposables = this.disposables;
        MyDesignActivity myDesignActivity = this.activity;
        MultiAdapter draftSource = new MultiAdapter(myDesignActivity);
        ge.b_2 source = new ge.b_2(0, draftSource);
        wd.g_2 scheduler = me.f_2.a;
        ce.a_2.a(scheduler, "scheduler is null");
        wd.b_2 observable = new ge.j_2(source, scheduler);
        xd.e_2 observeScheduler = xd.b_2.a;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = wd.a_2.a;
        // A non-positive buffer size is rejected before anything subscribes.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(jd.o_2.i(bufferSize, "bufferSize > 0 required but it was "));
        }
        ee.a_2 observer = new ee.a_2(new MultiplexCallback(18, this));
        try {
            wd.f_2 worker = observeScheduler.a();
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
        // This line is reached only after subscribing succeeded, so a failed subscribe registers
        // nothing here.
        disposables.a(observer);
    }
}
