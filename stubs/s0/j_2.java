// Stand-in for androidx.core's DifferentialMotionFlingTarget: q = getScaledScrollFactor, t = stopDifferentialMotionFling, m = startDifferentialMotionFling.
package s0;

public interface j_2 {
    float q();

    void t();

    boolean m(float velocity);
}
