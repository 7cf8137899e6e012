/*
 * Glide key that joins another key with an int value.
 */
package app.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeyWrapper implements Key {
    public final int intValue;
    public final Key wrappedKey;

    public IntKeyWrapper(int intVal, Key wrappedK) {
        intValue = intVal;
        wrappedKey = wrappedK;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest md) {
        wrappedKey.updateDiskCacheKey(md);
        // Appends the int as 4 big-endian bytes after the wrapped key's bytes, so 7 adds 00 00 00
        // 07.
        md.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(intValue).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntKeyWrapper) {
            IntKeyWrapper that = (IntKeyWrapper) o;
            // Equal only when both the int and the wrapped key match, which agrees with hashCode
            // below.
            return intValue == that.intValue && wrappedKey.equals(that.wrappedKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(wrappedKey, intValue);
    }
}
