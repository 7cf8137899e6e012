// Stand-in for OpenTelemetry's no-op exporter metrics.
package metrics;

public final class NoopMetrics {
    public static final NoopMetrics INSTANCE = new NoopMetrics();

    private NoopMetrics() {
    }
}
