// Stand-in for OpenTelemetry's server attribute keys.
package exporter;

public final class ServerKeys {
    public static final String HOST = "server.address";
    public static final String PORT = "server.port";

    private ServerKeys() {
    }
}
