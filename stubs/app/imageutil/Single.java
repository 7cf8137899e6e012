// Stand-in for RxJava 2's Single under its obfuscated name: a served io.reactivex Single.
// c = subscribeOn, a = subscribe.
package app.imageutil;

import io.reactivex.Scheduler;

public abstract class Single<T> extends io.reactivex.Single<T> {

    public Single<T> c(Scheduler scheduler) {
        return wd.h_2.wrap(subscribeOn(scheduler));
    }

    public void a(io.reactivex.SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
