// Stand-in for OpenTelemetry's semantic-convention exporter metrics.
package metrics;

import java.util.function.Supplier;

import exporter.ComponentTag;

public final class StandardMetrics {
    public final Supplier<?> meterProvider;
    public final int code;
    public final ComponentTag component;
    public final ib.a_2 attributes;

    public StandardMetrics(Supplier<?> meterProvider, int code, ComponentTag component, ib.a_2 attributes) {
        this.meterProvider = meterProvider;
        this.code = code;
        this.component = component;
        this.attributes = attributes;
    }
}
