// Stand-in for OpenTelemetry's batch processor: G = running, x = its exporter (shutdown).
package hd;

public class b_2 {
    public boolean G = true;
    public Exporter x;

    public interface Exporter {
        bd.c_2 shutdown();
    }
}
