// Stand-in for RxJava 2's Scheduler.Worker under its obfuscated name: hands on to a served worker.
package wd;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class f_2 extends Scheduler.Worker {
    private final Scheduler.Worker delegate;

    public f_2(Scheduler.Worker delegate) {
        this.delegate = delegate;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        return delegate.schedule(run, delay, unit);
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
