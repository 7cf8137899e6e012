package app.background;

import oe.r_2;

import te.c_2;

/**
 * Runs background services and tracks whether the job needs rescheduling.
 */
public interface BackgroundRescheduler {
    Object runBackgroundServices(c_2<? super r_2> c);
    boolean cancelRunBackgroundServices();
    boolean getNeedsJobReschedule();
    void setNeedsJobReschedule(boolean j);
}
