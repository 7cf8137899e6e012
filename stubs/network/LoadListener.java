// Stand-in for a paged loader's listener: the load finished or failed on the network.
package network;

public interface LoadListener {
    void onLoadFinished();

    void onNetworkError();
}
