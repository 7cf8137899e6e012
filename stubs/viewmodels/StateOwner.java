// Stand-in for a view-model state owner a handler is built from.
package viewmodels;

public class StateOwner {
}
