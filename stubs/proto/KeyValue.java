// Stand-in for OpenTelemetry's proto KeyValue/AnyValue: only the fields ImageUtils reads.
package proto;

import java.util.List;

public final class KeyValue {
    public String key;
    public AnyValue value;

    public static final class AnyValue {
        public String stringValue;
        public Double doubleValue;
        public Long intValue;
        public Boolean boolValue;
        public ArrayValue arrayValue;
    }

    public static final class ArrayValue {
        public List<AnyValue> values;
    }
}
