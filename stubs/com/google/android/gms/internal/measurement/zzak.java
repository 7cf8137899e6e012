// Stand-in for Play services measurement's script object: zzj = has property, zzk = get property.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzak {
    public final Map<String, zzao> properties = new HashMap<>();

    public boolean zzj(String name) {
        return properties.containsKey(name);
    }

    public zzao zzk(String name) {
        return properties.get(name);
    }
}
