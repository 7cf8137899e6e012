// Stand-in for androidx.core's AccessibilityNodeInfoCompat: only the type the provider bridge returns.
package accessibility;

public class NodeInfo {
}
