// Stand-in for Play services measurement's script context: b evaluates a value.
package com.google.android.gms.internal.measurement;

public class zzg {
    public Evaluator b;

    public interface Evaluator {
        zzao b(zzg context, zzao value);
    }
}
