// Stand-in for a dispatched action.
package events;

public class Action {
}
