/*
 * Glide cache key wrapping one int; equal values give equal keys and the same digest input.
 */
package thumbnail.image;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKey implements com.bumptech.glide.load.Key 
{


    public IntKey(int value) 
    {
        this.value = value;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest algo)
    {
        // The digest gets 32 bytes: the value big-endian in the first four, e.g. 5 gives 00 00 00
        // 05, then 28 zero bytes.
        ByteBuffer buffer = ByteBuffer.allocate(32);
        buffer.putInt(value);
        algo.update(buffer.array());
    }

    @Override
    public boolean equals(Object otherObj) 
    {
        if (otherObj instanceof IntKey) 
        {
            IntKey other = (IntKey) otherObj;
            return value == other.value;
        }
        else 
        {
            return false;
        }
    }

    @Override
    public int hashCode() 
    {
        return value;
    }

    public final int value;
}
