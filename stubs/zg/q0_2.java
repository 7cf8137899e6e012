// Stand-in for Retrofit's Response: a = the raw response (K = isSuccessful), b = the body.
package zg;

public class q0_2 {
    public final Raw a;
    public final Object b;

    public q0_2(Raw a, Object b) {
        this.a = a;
        this.b = b;
    }

    public static class Raw {
        public boolean K;
        public int code;
    }
}
