// Stand-in for RxJava 2's SingleObserver under its obfuscated name: a served io.reactivex
// SingleObserver whose onSubscribe takes the app's Disposable type.
package app.imageutil;

import app.tasks2.disposable.Disposable;

@SuppressWarnings("rawtypes")
public interface SingleObserver extends io.reactivex.SingleObserver {

    void onSubscribe(Disposable d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(Disposable.of(d));
    }
}
