package constants;

/**
 * The image search size filter, in pixels.
 */
public final class FilterConstants {
    public static String filterWidth = "1525";
    public static String filterHeight = "730";

    private FilterConstants() {
    }
}
