// Stand-in for Play services measurement's script value type: k = true, l = false; zzc = its string form.
package com.google.android.gms.internal.measurement;

public class zzao {
    public static final zzao k = new zzao("true");
    public static final zzao l = new zzao("false");
    private final String text;

    public zzao(String text) {
        this.text = text;
    }

    public String zzc() {
        return text;
    }
}
