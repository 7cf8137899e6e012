// Stand-in for a dispatched request.
package dispatch;

public class Request {
}
