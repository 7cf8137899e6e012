/*
 * Subscribes a downstream Observer to a source chosen by kind. Kind 0 treats the source as an
 * ObservableSource and bridges it through a CallbackObserver; any other kind clones an
 * ItemSequence and emits from the copy at most one item followed by completion. In both paths the
 * downstream receives its Disposable before any event, and a failure is passed to onError only
 * where the downstream can still take it.
 */
package app.tasks2;

import app.imageutil.Observable;
import app.imageutil.Observer;
import app.imageutil.ObservableSource;
import app.tasks2.adapters.DisposableAdapter;
import app.tasks2.error.CompositeException;
import app.tasks2.seq.Item;
import app.tasks2.seq.ItemSequence;
import app.tasks2.seq.SequenceCopy;

public final class ObservableSubscribeOn extends Observable {

    public final int kind;
    public final Object source;

    public ObservableSubscribeOn(int i, Object object) {
        this.kind = i;
        this.source = object;
    }

    @Override
    public final void doDispatch(Observer listener) {
        int i = this.kind;
        Object obj = this.source;
        switch(i){
            case 0: {
                // The listener gets the bridge as its Disposable before upstream is subscribed, so
                // it can dispose early.
                CallbackObserver li = new CallbackObserver(0, listener);
                listener.onSubscribe(li);
                try {
                    ((ObservableSource) obj).subscribe(li);
                } catch(Throwable th) {
                    android.support.v4.media.session.a_2.y(th);
                    // A throw from subscribe goes through the bridge, which sends it to the
                    // listener unless already disposed.
                    li.onError(th);
                    return;
                }
                return;
            }
            default: {
                // Set once a terminal event went downstream; later errors go to the global handler.
                boolean terminated = false;
                // The clone must also be an ItemSequence, since the code below casts it to one.
                SequenceCopy sequenceCopy = ((ItemSequence) obj).clone();
                listener.onSubscribe(new DisposableAdapter(sequenceCopy));
                try {
                    ItemSequence sequence = (ItemSequence) sequenceCopy;
                    Item item = sequence.next();
                    // Each event is sent only while isExhausted returns false.
                    if (!sequence.isExhausted()) {
                        listener.onNext(item);
                    }
                    if (!sequence.isExhausted()) {
                        terminated = true;
                        listener.onComplete();
                    }
                } catch(Throwable th) {
                    android.support.v4.media.session.a_2.y(th);
                    // Once onComplete has gone out, an error can no longer go downstream and is
                    // handed to c_2.x; if the sequence is exhausted, the error is dropped.
                    if(terminated) {
                        com.bumptech.glide.c_2.x(th);
                    } else if(!( (ItemSequence) sequenceCopy).isExhausted()) {
                        try {
                            listener.onError(th);
                        } catch(Throwable th22) {
                            android.support.v4.media.session.a_2.y(th22);
                            com.bumptech.glide.c_2.x(new CompositeException(th, th22));
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
