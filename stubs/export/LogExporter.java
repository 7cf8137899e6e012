// Stand-in for OpenTelemetry's LogRecordExporter: the type ImageUtils returns.
package export;

public interface LogExporter {
}
