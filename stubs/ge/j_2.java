// Stand-in for RxJava 2's ObservableSubscribeOn under an obfuscated name.
package ge;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public final class j_2<T> extends wd.b_2<T> {
    public final Observable<T> source;
    public final Scheduler scheduler;

    public j_2(Observable<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribeOn(scheduler).subscribe(observer);
    }
}
