// Stand-in for Glide's FactoryPools.Factory: create.
package pool;

public interface PoolFactory {
    Object create();
}
