/*
 * Forwards every Observer event unchanged to a downstream observer while holding two disposables:
 * the inherited reference holds the scheduled task's handle, and upstreamDisposable holds the one
 * passed to onSubscribe. dispose releases both, while isDisposed reports only the inherited one.
 */
package app.tasks2;

import java.util.concurrent.atomic.AtomicReference;

import app.imageutil.Observer;
import app.tasks2.disposable.Disposable;
import app.tasks2.internal.DisposableHelper;

public final class ObserverWrapper extends AtomicReference implements Observer, Disposable {

    public final Observer downstream;
    public final AtomicReference upstreamDisposable;

    public ObserverWrapper(Observer observer) {
        this.downstream = observer;
        this.upstreamDisposable = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.set(this.upstreamDisposable, disposable);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstreamDisposable);
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        // Only the inherited reference is checked; the upstream handle's state is not consulted.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object n) {
        this.downstream.onNext(n);
    }
}
