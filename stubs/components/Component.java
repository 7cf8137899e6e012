// Stand-in for a component a handler is built from.
package components;

public class Component {
}
