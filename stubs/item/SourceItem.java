// Stand-in for an item a paged source returns.
package item;

public class SourceItem {
    public Object value;
}
