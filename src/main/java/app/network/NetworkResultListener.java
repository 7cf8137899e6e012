package app.network;

/**
 * Told how a list request ended: with a network error or completed.
 */
public interface NetworkResultListener {
    void onNetworkError();

    void onComplete();
}
