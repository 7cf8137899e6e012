// Stand-in for WorkManager's constraints tracker holder: its owner.
package drawable;

public class GradientPreviewDrawable {
    public Object owner;
}
