// Stand-in for OpenTelemetry's HTTP log exporter.
package transport;

import config.ExporterBuilder;
import export.LogExporter;

public class HttpExporter implements LogExporter {
    public final ExporterBuilder builder;
    public final Object sender;

    public HttpExporter(ExporterBuilder builder, Object sender) {
        this.builder = builder;
        this.sender = sender;
    }
}
