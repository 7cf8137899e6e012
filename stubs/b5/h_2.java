// Stand-in for Glide's Preconditions under its shrunk name: c = checkNotNull with a message; hands on to the served com.bumptech.glide.util.Preconditions.
package b5;

import com.bumptech.glide.util.Preconditions;

public final class h_2 {
    private h_2() {
    }

    public static <T> T c(T object, String message) {
        return Preconditions.checkNotNull(object, message);
    }
}
