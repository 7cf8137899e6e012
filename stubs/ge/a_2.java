// Stand-in for RxJava 2's BiConsumerSingleObserver under an obfuscated name: hands the value or
// the error to a BiConsumer. The int names the kind of the merged original and is not used.
package ge;

import java.util.concurrent.atomic.AtomicReference;

import app.tasks2.disposable.Disposable;
import app.tasks2.function.BiConsumer;
import app.tasks2.internal.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

@SuppressWarnings("rawtypes")
public final class a_2 extends AtomicReference implements Disposable, app.imageutil.SingleObserver {
    public final int kind;
    public final BiConsumer handler;

    public a_2(int kind, BiConsumer handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.set(this, d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            handler.accept(value, null);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            handler.accept(null, error);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(error, e));
        }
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
