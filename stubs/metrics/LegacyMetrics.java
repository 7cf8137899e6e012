// Stand-in for OpenTelemetry's legacy exporter metrics.
package metrics;

import java.util.function.Supplier;

import exporter.ComponentTag;

public final class LegacyMetrics {
    public static final String KEY = "otel.exporter.legacy";
    public final Supplier<?> meterProvider;
    public final ComponentTag.Type type;

    public LegacyMetrics(Supplier<?> meterProvider, ComponentTag.Type type) {
        this.meterProvider = meterProvider;
        this.type = type;
    }
}
