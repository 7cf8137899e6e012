// Stand-in for concurrent-futures' SafeFuture: v is the delegate future (get, P = addListener).
package x;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class l_2 {
    public final Delegate v = new Delegate();

    public static final class Delegate extends CompletableFuture<Object> {
        public void P(Runnable listener, Executor executor) {
            whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
