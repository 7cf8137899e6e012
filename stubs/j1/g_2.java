// Stand-in for dynamicanimation's SpringForce: i = final position, d/e = value and velocity thresholds, c = updateValues.
package j1;

public class g_2 {
    public double i;
    public double d;
    public double e;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;

    // One critically simplified spring step: moves the value toward i over deltaT milliseconds.
    public e_2 c(double value, double velocity, long deltaT) {
        double dt = deltaT / 1000.0;
        double acceleration = -stiffness * (value - i) - 2 * dampingRatio * Math.sqrt(stiffness) * velocity;
        e_2 state = new e_2();
        state.b = (float) (velocity + acceleration * dt);
        state.a = (float) (value + state.b * dt);
        return state;
    }
}
