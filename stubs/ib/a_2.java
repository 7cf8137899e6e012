// Stand-in for OpenTelemetry's Attributes under its shrunk name: x = the empty set.
package ib;

import java.util.Collections;
import java.util.Map;

public final class a_2 {
    public static final a_2 x = new a_2(Collections.emptyMap());
    public final Map<Object, Object> values;

    public a_2(Map<Object, Object> values) {
        this.values = values;
    }
}
