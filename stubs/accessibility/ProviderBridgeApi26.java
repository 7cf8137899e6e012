// Stand-in for androidx.core's AccessibilityNodeProviderCompat bridge on API 26+.
package accessibility;

public class ProviderBridgeApi26 extends ProviderBridge {
    public ProviderBridgeApi26(Object compat) {
        super(compat);
    }
}
