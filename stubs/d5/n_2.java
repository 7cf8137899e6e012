// Stand-in for OpenTelemetry's AttributesBuilder under its shrunk name: g = put, d = build.
package d5;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n_2 {
    private final Map<Object, Object> values;

    public n_2(int capacity) {
        values = new LinkedHashMap<>(capacity);
    }

    public n_2 g(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    public ib.a_2 d() {
        return new ib.a_2(values);
    }
}
