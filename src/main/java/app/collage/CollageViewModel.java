package app.collage;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import app.network.MultiAdapter;
import app.tasks.TaskHandle;

/**
 * Holds the collage screen state; b() does nothing when no task handle was ever stored.
 */
public final class CollageViewModel extends s0_2 {
    public a0_2 cachedBitmaps;

    public a0_2 pendingJob;
    public a0_2 savedState;

    public TaskHandle collageCallback;

    // Cancels the running task, if any.
    @Override
    public final void b() {
        // Read into a local once, so the null check and the cancel call use the same handle.
        final TaskHandle c = collageCallback;
        if (c != null) {
            c.cancel();
        }
    }

    public MultiAdapter multiAdapter;
}
