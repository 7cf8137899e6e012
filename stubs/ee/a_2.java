// Stand-in for RxJava 2's LambdaObserver under an obfuscated name: each item goes to a
// Consumer; errors go to RxJavaPlugins.
package ee;

import java.util.concurrent.atomic.AtomicReference;

import app.tasks2.disposable.Disposable;
import app.tasks2.internal.DisposableHelper;
import functions.ValueConsumer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

@SuppressWarnings("rawtypes")
public final class a_2 extends AtomicReference implements Disposable, app.imageutil.Observer {
    public final ValueConsumer onNext;

    public a_2(ValueConsumer onNext) {
        this.onNext = onNext;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.set(this, d);
    }

    @Override
    public void onNext(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            dispose();
            // RxJava's LambdaObserver passes this error to its onError consumer instead; this stub
            // has none.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (isDisposed()) {
            RxJavaPlugins.onError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onComplete() {
        // No completion action runs here, unlike RxJava's LambdaObserver.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
