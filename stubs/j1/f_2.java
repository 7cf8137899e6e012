// Stand-in for dynamicanimation's SpringAnimation: value b, velocity a, spring k, pending final position l, skip-to-end m, last frame g, running f/c, end listeners i; b() = the shared handler, c(value) = setPropertyValue.
package j1;

import java.util.ArrayList;

public class f_2 {
    private static final c_2 HANDLER = new c_2();

    public float a;
    public float b;
    public boolean c;
    public boolean f;
    public long g;
    public final ArrayList<Object> i = new ArrayList<>();
    public g_2 k = new g_2();
    public float l = Float.MAX_VALUE;
    public boolean m;

    public static c_2 b() {
        return HANDLER;
    }

    public void c(float value) {
        b = value;
    }
}
