// Stand-in for RxJava 2's Disposable under its obfuscated name: the served io.reactivex one.
package app.tasks2.disposable;

public interface Disposable extends io.reactivex.disposables.Disposable {

    /** Views an RxJava disposable as this type, so both kinds meet in one field. */
    static Disposable of(io.reactivex.disposables.Disposable d) {
        if (d == null || d instanceof Disposable) {
            return (Disposable) d;
        }
        return new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
