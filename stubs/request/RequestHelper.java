// Stand-in for Glide's Options as the transcoder takes them.
package request;

public class RequestHelper {
}
