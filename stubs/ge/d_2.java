// Stand-in for RxJava 2's ObservableObserveOn observer under an obfuscated name: delivers each
// signal to the downstream observer on the worker (bufferSize is kept for the shape only).
package ge;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class d_2<T> implements Observer<T>, Disposable {
    private final Observer<? super T> downstream;
    private final Scheduler.Worker worker;
    public final int bufferSize;
    private Disposable upstream;
    private volatile boolean disposed;

    public d_2(Observer<? super T> downstream, Scheduler.Worker worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(T value) {
        // Each signal is its own worker task; RxJava's ObserveOnObserver instead queues items
        // (bufferSize sizes the queue) and drains them in one task.
        worker.schedule(() -> {
            if (!disposed) {
                downstream.onNext(value);
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        worker.schedule(() -> {
            if (!disposed) {
                downstream.onError(error);
                worker.dispose();
            }
        });
    }

    @Override
    public void onComplete() {
        worker.schedule(() -> {
            if (!disposed) {
                downstream.onComplete();
                worker.dispose();
            }
        });
    }

    @Override
    public void dispose() {
        disposed = true;
        if (upstream != null) {
            upstream.dispose();
        }
        worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
