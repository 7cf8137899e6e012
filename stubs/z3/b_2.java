// Stand-in for a shrunk two-field holder: v_3 (WorkManager's processor in the start case, the Choreographer in the frame-callback case) and w.
package z3;

public class b_2 {
    public Object v_3;
    public Object w;
}
