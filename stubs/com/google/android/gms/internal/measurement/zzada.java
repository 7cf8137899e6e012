// Stand-in for protobuf's CodedOutputStream.computeUInt32SizeNoTag (b): bytes of a varint.
package com.google.android.gms.internal.measurement;

public final class zzada {
    private zzada() {
    }

    public static int b(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        if ((value & -268435456) == 0) {
            return 4;
        }
        return 5;
    }
}
