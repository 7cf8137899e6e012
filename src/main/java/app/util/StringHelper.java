package app.util;

/**
 * String helpers.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** The name followed by the number, e.g. join(3, "btxt") is "btxt3". */
    public static String join(int number, String name) {
        return name + number;
    }
}
