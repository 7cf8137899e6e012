// Stand-in for Retrofit's Call as the await adapter uses it: e = enqueue.
package zg;

public interface y_2 extends d_2 {
    void e(g_2 callback);
}
