// Stand-in for OpenTelemetry's AttributeType: only the constants ImageUtils names.
package attributes;

public enum ValueType {
    STRING, BOOLEAN, LONG, DOUBLE, STRING_ARRAY, BOOLEAN_ARRAY, LONG_ARRAY, DOUBLE_ARRAY
}
