// Stand-in for a dispatcher of requests and actions.
package dispatch;

import events.Action;

public interface Dispatcher {
    void dispatch(Request request);

    void dispatchAction(Action action);
}
