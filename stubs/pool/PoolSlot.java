// Stand-in for a pooled slot: its lock and release.
package pool;

public class PoolSlot {
    public final Object lock = new Object();
    public boolean inUse = true;

    public void release() {
        inUse = false;
    }
}
