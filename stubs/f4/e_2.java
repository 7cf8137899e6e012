// Stand-in for Glide's Key under its shrunk name: b = updateDiskCacheKey, a = CHARSET; hands on to the served com.bumptech.glide.load.Key.
package f4;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface e_2 extends com.bumptech.glide.load.Key {
    Charset a = CHARSET;

    void b(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        b(messageDigest);
    }
}
