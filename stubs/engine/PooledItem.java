// Stand-in for an object Glide's pool factories create.
package engine;

public class PooledItem {
}
