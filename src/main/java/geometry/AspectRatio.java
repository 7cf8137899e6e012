/*
 * Holds a width and height and gives each side divided by CollageMaker.Companion.gcd of the pair,
 * worked out again on every call.
 */
package geometry;

import com.sk.thumbnailmaker.activity.background.CollageMaker;

/**
 * A width:height pair such as 1280:720, with its reduced form (16:9).
 */
public final class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * For 1280:720 with a divisor of 80, this gives 16 and reducedHeight gives 9.
     */
    public int reducedWidth() {
        return width / CollageMaker.Companion.gcd(width, height);
    }

    public int reducedHeight() {
        return height / CollageMaker.Companion.gcd(width, height);
    }
}
