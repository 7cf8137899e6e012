// Stand-in for a Play Billing acknowledge listener merged into ImageLoadTask's default kind: only the type is used.
package app.shape;

public class ShapeOptions {
}
