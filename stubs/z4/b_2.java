// Stand-in for Glide's NoTransition: u = the shared instance.
package z4;

public final class b_2 implements c_2 {
    public static final b_2 u = new b_2();
}
