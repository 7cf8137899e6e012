/*
 * Gives the wall-clock time, and the time since this process started as measured on the uptime
 * clock, which does not count deep sleep.
 */
package app.clock;

import android.os.SystemClock;

public final class SystemTimeSource implements timing.TimeProvider {
    @Override public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
    @Override public long getProcessUptimeMillis() {
        return SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis();
    }
}
