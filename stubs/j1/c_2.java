// Stand-in for dynamicanimation's AnimationHandler: its callbacks (b), delayed start times (a), frame callback provider (e), the runnable it posts (d), durationScale (g) and cleanup flag (f).
package j1;

import java.util.ArrayList;

public class c_2 {
    public final androidx.collection.SimpleArrayMap<Object, Object> a = new androidx.collection.SimpleArrayMap<>();
    public final ArrayList<Object> b = new ArrayList<>();
    public Outer c;
    public app.inapp.DispatchRunnable d;
    public z3.b_2 e;
    public boolean f;
    public float g = 1.0f;
    public Cleanup h;

    public static class Outer {
        public Object v;
    }

    public interface Cleanup {
        void a();
    }
}
