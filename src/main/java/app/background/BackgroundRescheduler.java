/*
 * Contract to run or cancel background services and to read or set a reschedule flag.
 */
package app.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface BackgroundRescheduler {
    Object runBackgroundServices(Continuation<? super Unit> c);
    boolean cancelRunBackgroundServices();
    boolean getNeedsJobReschedule();
    void setNeedsJobReschedule(boolean j);
}
