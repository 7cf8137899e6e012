// Stand-in for RxJava 2's CompositeDisposable under its obfuscated names (be.CompositeDisposable,
// be.c_2, colors.ColorListAdapter): hands on to the served io.reactivex CompositeDisposable.
// a = add, b = dispose.
package be;

import io.reactivex.disposables.Disposable;

public class CompositeDisposable implements Disposable {
    private final io.reactivex.disposables.CompositeDisposable inner =
            new io.reactivex.disposables.CompositeDisposable();

    public boolean a(Disposable d) {
        return inner.add(d);
    }

    public boolean add(Disposable d) {
        return inner.add(d);
    }

    public void b() {
        inner.dispose();
    }

    public void clear() {
        inner.clear();
    }

    public void cancel() {
        inner.dispose();
    }

    public int size() {
        return inner.size();
    }

    @Override
    public void dispose() {
        inner.dispose();
    }

    @Override
    public boolean isDisposed() {
        return inner.isDisposed();
    }
}
