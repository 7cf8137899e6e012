// Stand-in for Retrofit's future callback: completes the future with the response body, or with the failure.
package zg;

public class h_2 implements g_2 {
    public final i_2 future;
    public final int kind;

    public h_2(i_2 future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void b(d_2 call, q0_2 response) {
        if (response.a.K) {
            future.complete(response.b);
        } else {
            future.completeExceptionally(new da.e_2(response));
        }
    }

    @Override
    public void p(d_2 call, Throwable error) {
        future.completeExceptionally(error);
    }
}
