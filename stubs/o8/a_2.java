// Stand-in for OneSignal's OpenTelemetry export runnable: only the type DispatchRunnable's constructor takes.
package o8;

public class a_2 {
}
