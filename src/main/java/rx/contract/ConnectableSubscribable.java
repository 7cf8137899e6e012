/*
 * Subscribable that also offers connect(), which returns a Subscription.
 */
package rx.contract;

import rx.flow.Subscription;
import rx.subscribe.Subscribable;

public interface ConnectableSubscribable extends Subscribable {
    Subscription connect();
}
