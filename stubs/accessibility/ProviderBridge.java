// Stand-in for androidx.core's AccessibilityNodeProviderCompat bridge: holds the compat provider it hands calls to.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

public class ProviderBridge extends AccessibilityNodeProvider {
    public final Object compat;

    public ProviderBridge(Object compat) {
        this.compat = compat;
    }
}
