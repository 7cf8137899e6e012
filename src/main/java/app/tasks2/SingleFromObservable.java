/*
 * Turns an Observable into a Single by dispatching the source to a SingleElementObserver that
 * enforces exactly one item.
 */
package app.tasks2;

import app.imageutil.Observable;
import app.imageutil.Single;
import io.reactivex.SingleObserver;

public final class SingleFromObservable extends Single {

    public final Observable source;

    public SingleFromObservable(Observable observable) {
        this.source = observable;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        // Each subscriber gets its own converter, so per-subscription state is not shared.
        SingleElementObserver convert = new SingleElementObserver(observer);
        this.source.dispatch(convert);
    }
}
