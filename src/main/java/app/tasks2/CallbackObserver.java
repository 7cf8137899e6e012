/*
 * Receives the events of a single-result source and passes them to a downstream Observer (kind 0)
 * or a two-argument callback (any other kind), keeping the upstream Disposable in itself as an
 * AtomicReference. onSubscribe stores the upstream handle, and dispose and isDisposed act on that
 * same reference, where the DISPOSED marker means finished. For the callback kind, terminal events
 * set DISPOSED before the handler is called, so isDisposed already reports true while the callback
 * runs.
 */
package app.tasks2;

import java.util.concurrent.atomic.AtomicReference;

import app.imageutil.Observer;
import app.imageutil.SingleObserver;
import app.tasks2.disposable.Disposable;
import app.tasks2.error.CompositeException;
import app.tasks2.function.BiConsumer;
import app.tasks2.internal.DisposableHelper;

/**
 * The inherited reference holds the upstream Disposable or the DISPOSED marker.
 */
public final class CallbackObserver extends AtomicReference
        implements Disposable, SingleObserver {

    /**
     * An Observer when kind is 0, otherwise a BiConsumer taking (value, error).
     */
    public final Object handler;
    public final int kind;

    public CallbackObserver(int i, Object object) {
        this.kind = i;
        this.handler = object;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override
    public final void dispose() {
        // Both branches dispose the held reference the same way, so kind makes no difference here.
        switch(this.kind){
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onError(Throwable th) {
        switch(this.kind){
            case 0:
                // An error that arrives after disposal goes to RxJavaPlugins.onError. Otherwise the
                // Observer receives it and the upstream is disposed afterwards, even if onError throws.
                DisposableHelper localCallbackObserver = DisposableHelper.DISPOSED;
                if (((Disposable)get()) == localCallbackObserver) {
                    io.reactivex.plugins.RxJavaPlugins.onError(th);
                    return;
                } else {
                    try {
                        ((Observer)this.handler).onError(th);
                        return;
                    } finally {
                        DisposableHelper.dispose(this);
                    }
                }
            default:
                // Marks this disposed before the callback runs, so a dispose or isDisposed call
                // from inside it sees the terminal state.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    BiConsumer biCon2 = (BiConsumer) this.handler;
                    biCon2.accept(null, th);
                    return;
                } catch(Throwable throwable) {
                    // Fatal errors are rethrown here rather than reported.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
                    // If the callback throws, both errors go to RxJavaPlugins.onError together.
                    io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(th, throwable));
                    return;
                }
        }
    }

    @Override
    public void onSuccess(Object value) {
        try {
            // The value arrives as the first argument with a null error. A throw from the callback
            // goes to RxJavaPlugins.onError.
            lazySet(DisposableHelper.DISPOSED);
            ((BiConsumer) this.handler).accept(value, null);
        } catch(Throwable err) {
            // Fatal errors propagate; any other throw from the callback is reported once to the
            // global handler.
            io.reactivex.exceptions.Exceptions.throwIfFatal(err);
            io.reactivex.plugins.RxJavaPlugins.onError(err);
        }
    }

    @Override
    public String toString() {
        // Kind 0 wraps the held value's text in the class name, as CallbackObserver{...}; other
        // kinds show only the held value.
        switch(this.kind){
            case 0:
                return CallbackObserver.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }
}
