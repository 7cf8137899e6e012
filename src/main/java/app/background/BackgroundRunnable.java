package app.background;

import oe.r_2;

import te.c_2;

public interface BackgroundRunnable {
    /**
     * Boxed Long, so the returned delay may be null.
     */
    Long getScheduleBackgroundRunIn();
    Object backgroundRun(c_2<? super r_2> c);
}
