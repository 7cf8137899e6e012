// Stand-in for an unidentified reactive library's subscription type: only the type connect returns.
package rx.flow;

public interface Subscription {
}
