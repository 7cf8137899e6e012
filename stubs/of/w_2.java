// Stand-in for kotlinx.coroutines' Job factory: c = Job().
package of;

public final class w_2 {
    private w_2() {
    }

    public static z0 c() {
        return new z0();
    }
}
