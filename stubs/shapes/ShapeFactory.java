// Stand-in for uCrop's BitmapLoadUtils.calculateMaxBitmapSize under a renamed holder: the largest
// bitmap side to decode, from the screen diagonal, capped by the canvas limit.
package shapes;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static int maxBitmapSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int size = (int) Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2));
        return Math.min(Math.max(size, 1024), 4096);
    }

    /** The share preview's bitmap: a mutable copy when asked for, otherwise the bitmap itself. */
    public static Bitmap createShapedBitmap(Bitmap bitmap, boolean mutable) {
        return mutable ? bitmap.copy(bitmap.getConfig(), true) : bitmap;
    }
}
