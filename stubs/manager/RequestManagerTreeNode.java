// Stand-in for Glide's RequestManagerTreeNode: only the type ResourceHandler is declared with.
package manager;

public interface RequestManagerTreeNode {
}
