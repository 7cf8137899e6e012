// Stand-in for a Play Billing acknowledge request merged into ImageLoadTask's default kind: only the type is used.
package app.shape;

public class AcknowledgeRequest {
}
