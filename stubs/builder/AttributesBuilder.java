// Stand-in for OpenTelemetry's AttributesBuilder: put and build.
package builder;

import java.util.LinkedHashMap;
import java.util.Map;

import attributes.Attributes;

public final class AttributesBuilder {
    private final Map<Object, Object> values;

    public AttributesBuilder(int capacity) {
        values = new LinkedHashMap<>(capacity);
    }

    /**
     * Keeps null keys and values; OpenTelemetry's builder drops them.
     */
    public AttributesBuilder put(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    public Attributes build() {
        return new Attributes(values);
    }
}
