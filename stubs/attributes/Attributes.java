// Stand-in for OpenTelemetry's Attributes: the map the builder produced.
package attributes;

import java.util.Map;

public final class Attributes {
    public final Map<Object, Object> values;

    public Attributes(Map<Object, Object> values) {
        this.values = values;
    }
}
