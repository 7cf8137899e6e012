/*
 * A CancellationException that carries an int reason, fixed at construction.
 */
package app.worker;

import java.util.concurrent.CancellationException;

public final class WorkerStoppedException extends CancellationException {
    public final int reason;

    public WorkerStoppedException(int reason) {
        this.reason = reason;
    }
}
