// Stand-in for an RxJava-style adapter that shows a subscriber's sequence copy as a Disposable: disposing marks it disposed.
package app.tasks2.adapters;

import app.tasks2.disposable.Disposable;
import app.tasks2.seq.SequenceCopy;

public final class DisposableAdapter implements Disposable {
    public final SequenceCopy sequence;
    private volatile boolean disposed;

    public DisposableAdapter(SequenceCopy sequence) {
        this.sequence = sequence;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
