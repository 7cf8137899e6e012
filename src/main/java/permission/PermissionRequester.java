package permission;

import coroutines.Continuation2;

/**
 * The outcome of the request arrives as a Boolean through the continuation.
 */
public interface PermissionRequester {
    boolean isShared();

    Object requestPermission(Continuation2<? super Boolean> continuation);

    void setShared(boolean shared) throws Exception;
}
