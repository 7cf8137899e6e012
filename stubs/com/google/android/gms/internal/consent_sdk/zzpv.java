// Stand-in for protobuf's varint size (c) inside the consent SDK.
package com.google.android.gms.internal.consent_sdk;

public final class zzpv {
    private zzpv() {
    }

    public static int c(int value) {
        return com.google.android.gms.internal.measurement.zzada.b(value);
    }
}
