/*
 * Holds shared integer constants; the static initializer sets defaultValue to zero and copies it
 * into the three id fields, so all four read zero.
 */
package thumbnail.image;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ImageConstants 
{
    public static final int defaultValue;

    // Callers read the same value under these names.
    public static final int viewIdSeed;
    public static final int lastViewId;
    public static final int idSeed;

    static
    {
        defaultValue = 0;
        viewIdSeed = defaultValue;
        lastViewId = defaultValue;
        idSeed = defaultValue;
        new AtomicInteger(1);
    }
}
