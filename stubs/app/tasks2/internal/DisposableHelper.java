// Stand-in for RxJava 2's DisposableHelper under its obfuscated name: sets and disposes the
// Disposable held in an AtomicReference; DISPOSED marks a reference that was disposed.
package app.tasks2.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.tasks2.disposable.Disposable;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean set(AtomicReference field, Disposable d) {
        for (;;) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
