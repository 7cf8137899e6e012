// Stand-in for Glide's Util under its shrunk name: h = hashCode of an object folded into an int accumulator; hands on to the served com.bumptech.glide.util.Util.
package b5;

import com.bumptech.glide.util.Util;

public final class q_2 {
    private q_2() {
    }

    public static int h(int accumulator, Object object) {
        return Util.hashCode(object, accumulator);
    }
}
