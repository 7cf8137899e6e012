// Stand-in for androidx.core's AccessibilityViewCommand as the drag handle's expand/collapse action uses it.
package accessibility;

import android.view.View;

public interface StickerEventListener {
    boolean perform(View view);
}
