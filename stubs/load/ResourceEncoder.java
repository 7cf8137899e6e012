// Stand-in for Glide's ResourceEncoder: encode and getEncodeStrategy (1 = source).
package load;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object value, File file, Options options);

    int getEncodeStrategy(Options options);
}
