// Stand-in for RxJava 2's ObservableCreate under an obfuscated name: the source emits through an
// ObservableEmitter. The int names the kind of the merged original and is not used.
package ge;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

public final class b_2<T> extends wd.b_2<T> {
    public final int kind;
    public final ObservableOnSubscribe<T> source;

    public b_2(int kind, ObservableOnSubscribe<T> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.create(source).subscribe(observer);
    }
}
