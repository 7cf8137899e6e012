/*
 * Work unit that reports a boxed delay for its next run and has a coroutine-style run method.
 */
package app.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface BackgroundRunnable {
    Long getScheduleBackgroundRunIn();
    Object backgroundRun(Continuation<? super Unit> c);
}
