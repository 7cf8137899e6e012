// Stand-in for OpenTelemetry's AttributeKey: a typed key name.
package common;

import attributes.ValueType;

public final class AttributeKey {
    public final ValueType type;
    public final String key;

    private AttributeKey(ValueType type, String key) {
        this.type = type;
        this.key = key;
    }

    public static AttributeKey create(ValueType type, String key) {
        return new AttributeKey(type, key);
    }
}
