// Stand-in for RxJava 2's Observable under its obfuscated name: a served io.reactivex
// Observable. L = subscribe.
package wd;

public abstract class b_2<T> extends io.reactivex.Observable<T> {

    public final void L(io.reactivex.Observer<? super T> observer) {
        subscribe(observer);
    }
}
