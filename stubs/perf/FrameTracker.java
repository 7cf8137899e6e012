// Stand-in for a first-frame tracker: whether the first frame is ready.
package perf;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameTracker {
    private static final FrameTracker INSTANCE = new FrameTracker();
    public final AtomicBoolean ready = new AtomicBoolean(false);

    public static FrameTracker getInstance() {
        return INSTANCE;
    }
}
