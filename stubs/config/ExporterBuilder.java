// Stand-in for OpenTelemetry's HttpExporterBuilder: only the fields ImageUtils sets.
package config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExporterBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String endpoint;
    public long timeoutNanos;

    public Object buildSender() {
        return endpoint;
    }
}
