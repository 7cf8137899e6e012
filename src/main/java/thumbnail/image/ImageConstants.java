package thumbnail.image;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ImageConstants 
{
    /**
     * Always 0.
     */
    public static final int defaultValue;

    static
    {
        defaultValue = 0;
        new AtomicInteger(1);
    }
}
