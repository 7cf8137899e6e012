// Stand-in for androidx.core's ResourcesCompat under its shrunk name: a = getColor.
package j0;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class j_2 {
    private j_2() {
    }

    public static int a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
