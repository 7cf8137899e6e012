/*
 * Declares a permission request that completes with a Boolean through a Continuation, plus a
 * shared flag.
 */
package permission;

import kotlin.coroutines.Continuation;

public interface PermissionRequester {
    boolean isShared();

    Object requestPermission(Continuation<? super Boolean> continuation);

    void setShared(boolean shared) throws Exception;
}
