// Stand-in for Retrofit's call-backed future: completes with the call's body or error.
package zg;

import java.util.concurrent.CompletableFuture;

public class i_2 extends CompletableFuture<Object> {
    public final y_2 call;

    public i_2(y_2 call) {
        this.call = call;
    }
}
