// Stand-in for OpenTelemetry's exporter component id: its exporter type (with a code).
package exporter;

public class ComponentTag {
    public final Type type;

    public ComponentTag(Type type) {
        this.type = type;
    }

    public enum Type {
        OTLP_GRPC(1), OTLP_HTTP(2), OTLP_HTTP_JSON(3), ZIPKIN(4);

        public final int code;

        Type(int code) {
            this.code = code;
        }
    }
}
