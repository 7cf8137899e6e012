// Stand-in for Glide's BitmapPool.
package bitmap;

import android.graphics.Bitmap;

/**
 * Lacks Glide's getMaxSize and setSizeMultiplier.
 */
public interface BitmapPool {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
