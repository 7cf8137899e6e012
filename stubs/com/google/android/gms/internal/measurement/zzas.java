// Stand-in for Play services measurement's call node: u = the called name.
package com.google.android.gms.internal.measurement;

public class zzas {
    public String u;
}
