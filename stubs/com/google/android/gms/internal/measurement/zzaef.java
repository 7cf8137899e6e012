// Stand-in for protobuf's growable list: size and p = a copy with the given capacity.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collection;

public class zzaef extends ArrayList<Object> {
    public zzaef() {
    }

    public zzaef(Collection<?> items) {
        super(items);
    }

    public zzaef p(int capacity) {
        zzaef copy = new zzaef(this);
        copy.ensureCapacity(capacity);
        return copy;
    }
}
