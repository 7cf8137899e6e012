// Stand-in for the ordinal lookup of OpenTelemetry's health-metric level (1 = legacy, 2 = latest).
package support;

public final class GradientTypes {
    private GradientTypes() {
    }

    public static int ordinalOf(int mode) {
        return mode - 1;
    }
}
