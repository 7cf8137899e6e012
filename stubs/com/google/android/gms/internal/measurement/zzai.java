// Stand-in for Play services measurement's script function: b = call.
package com.google.android.gms.internal.measurement;

import java.util.List;

public abstract class zzai extends zzao {
    public zzai(String name) {
        super(name);
    }

    public abstract zzao b(zzg context, List<zzao> args);
}
