// Stand-in for the chooser-callback type TaggedDelegate is declared with; PathClipView calls its selectChild directly.
package clip;

public interface ChildSelectListener {
}
