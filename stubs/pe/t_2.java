// Stand-in for Kotlin's MapsKt under its shrunk name: I = mapOf(pair); hands on to the served kotlin.collections.MapsKt.
package pe;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class t_2 {
    private t_2() {
    }

    public static <K, V> Map<K, V> I(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
