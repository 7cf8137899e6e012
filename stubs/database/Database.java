// Stand-in for Room's RoomDatabase: only what ImageUtils' transaction helpers call.
package database;

import kotlinx.coroutines.CoroutineScope;

public abstract class Database {
    public CoroutineScope coroutineScope;
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    public abstract boolean inCompatibilityMode();

    public abstract boolean isOpen();

    public abstract boolean inTransaction();

    public abstract Object useConnection(boolean readOnly, Object block);

    /**
     * Room skips this check when main-thread queries are allowed; this stub always applies it.
     */
    public void assertNotMainThread() {
        if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }
}
