// Stand-in for the action-menu item listener type TaggedDelegate is declared with.
package toolbar;

public interface ItemClickListener {
}
