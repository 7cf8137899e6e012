// Stand-in for Glide's LazyBitmapDrawableResource: a drawable resource built from a bitmap resource.
package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.ResourceRef;

public final class DrawableResourceRef implements ResourceRef {
    private final Resources resources;
    private final ResourceRef bitmap;

    public DrawableResourceRef(Resources resources, ResourceRef bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }
}
