// Stand-in for a callback type TaggedDelegate is declared with; no member is called through it.
package callback;

public interface DelegateCallback {
}
