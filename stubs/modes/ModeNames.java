// Stand-in for OpenTelemetry's health-metric level names.
package modes;

public final class ModeNames {
    private ModeNames() {
    }

    public static String modeToString(int mode) {
        switch (mode) {
            case 1:
                return "LEGACY";
            case 2:
                return "LATEST";
            default:
                return "null";
        }
    }
}
