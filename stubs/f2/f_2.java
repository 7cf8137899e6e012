// Stand-in for the frame callback that runs the animation handler's runnable each frame.
package f2;

import android.view.Choreographer;

public class f_2 implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public f_2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
