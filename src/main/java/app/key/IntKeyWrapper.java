package app.key;

import androidx.annotation.NonNull;

import b5.q_2;

import f4.e_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Key combining an int with another key; equal only when both the int and the wrapped key are
 * equal.
 */
public final class IntKeyWrapper implements e_2 {
    public final int intValue;
    public final e_2 wrappedKey;

    public IntKeyWrapper(int intVal, e_2 wrappedK) {
        intValue = intVal;
        wrappedKey = wrappedK;
    }

    @Override
    public final void b(@NonNull MessageDigest md) {
        // The wrapped key goes into the digest first, then the int as four big-endian bytes;
        // swapping the order changes every digest.
        wrappedKey.b(md);
        md.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(intValue).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntKeyWrapper) {
            IntKeyWrapper that = (IntKeyWrapper) o;
            return intValue == that.intValue && wrappedKey.equals(that.wrappedKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return q_2.h(intValue, wrappedKey);
    }
}
