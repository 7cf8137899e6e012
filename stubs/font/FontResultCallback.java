// Stand-in for androidx.core's FontsContract callback: onFontLoaded.
package font;

import android.graphics.Typeface;

public interface FontResultCallback {
    void onFontLoaded(Typeface typeface);
}
