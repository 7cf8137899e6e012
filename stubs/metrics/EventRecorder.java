// Stand-in for OpenTelemetry's LongCounter: add records a count with attributes.
package metrics;

import common.Attributes;

public interface EventRecorder {
    void add(long value, Attributes attributes);
}
