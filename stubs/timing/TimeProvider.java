// Stand-in for the OneSignal SDK's time source interface (ITime): wall clock and process uptime.
package timing;

public interface TimeProvider {
    long getCurrentTimeMillis();

    long getProcessUptimeMillis();
}
