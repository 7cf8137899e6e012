// Stand-in for androidx.core's TypefaceCompat: a = its implementation (g = createFromFontInfo).
package k0;

import android.content.Context;
import android.graphics.Typeface;

public final class j_2 {
    public static final Impl a = new Impl();

    private j_2() {
    }

    public static class Impl {
        // Builds the typeface from the first font file's uri.
        public Typeface g(Context context, p0.g_2[] fonts, int style) {
            if (fonts.length == 0 || fonts[0].a == null) {
                return null;
            }
            try (android.os.ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].a, "r", null)) {
                return pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
            } catch (java.io.IOException e) {
                return null;
            }
        }
    }
}
