package sizepicker;

/**
 * The host of a background list: a background (its image URL) was tapped.
 */
public interface GradientColors {
    void requestPermissions(String url);
}
