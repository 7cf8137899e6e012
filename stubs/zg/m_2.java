// Stand-in for Retrofit's OkHttpCall: v is the raw call (g = isCanceled).
package zg;

public class m_2 implements d_2 {
    public RawCall v;

    public interface RawCall {
        boolean g();
    }
}
