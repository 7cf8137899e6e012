// Stand-in for an unidentified reactive library's subscribable source: only the type ConnectableSubscribable extends.
package rx.subscribe;

public interface Subscribable {
}
