// Stand-in for Glide's DiskCache: get, put (with a writer) and clear.
package disk;

import java.io.File;

import com.bumptech.glide.load.Key;

public interface DiskCache {
    File get(Key key);

    void put(Key key, androidx.lifecycle.r0_2 writer);

    void clear();
}
