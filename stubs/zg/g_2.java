// Stand-in for Retrofit's Callback: b = onResponse, p = onFailure.
package zg;

public interface g_2 {
    void b(d_2 call, q0_2 response);

    void p(d_2 call, Throwable error);
}
