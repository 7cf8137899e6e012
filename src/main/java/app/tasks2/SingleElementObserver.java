/*
 * Reduces an Observer stream to a SingleObserver result: exactly one item before completion yields
 * onSuccess, none yields NoSuchElementException, and a second item disposes upstream and yields
 * IllegalArgumentException. The done flag makes the first terminal outcome final, so later items
 * and completion are ignored and later errors go to c_2.x.
 */
package app.tasks2;

import java.util.NoSuchElementException;

import app.imageutil.Observer;
import app.tasks2.disposable.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.ProtocolViolationException;

public final class SingleElementObserver implements Observer, Disposable {

    public final SingleObserver downstream;
    public Object item;
    public boolean done;
    /**
     * Set by onSubscribe; dispose and isDisposed require it to be non-null.
     */
    public Disposable upstream;

    public SingleElementObserver(SingleObserver listener) {
        this.downstream = listener;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A second onSubscribe keeps the first Disposable, disposes the new one and reports a
        // ProtocolViolationException.
        if(this.upstream != null) {
            disposable.dispose();
            com.bumptech.glide.c_2.x(new ProtocolViolationException("Disposable already set!"));
        } else {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if(this.done) {
            return;
        }
        this.done = true;
        Object n = this.item;
        this.item = null;
        if (n == null) {
            n = null;
        }
        SingleObserver singleListener = this.downstream;
        // A stored item means success; an empty slot means the stream completed without items.
        if(n != null) {
            singleListener.onSuccess(n);
        } else {
            singleListener.onError(new NoSuchElementException());
        }
    }

    @Override
    public final void onError(Throwable th) {
        if(this.done) {
            com.bumptech.glide.c_2.x(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object item) {
        if(this.done) {
            return;
        } else if(this.item != null) {
            this.done = true;
            this.upstream.dispose();
            IllegalArgumentException e = new IllegalArgumentException("Sequence contains more than one element!");
            this.downstream.onError(e);
            return;
        } else {
            this.item = item;
        }
    }
}
