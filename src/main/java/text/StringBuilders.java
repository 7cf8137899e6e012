package text;

/**
 * Small StringBuilder helpers for log lines.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * A builder holding prefix, value and suffix in that order, ready for more appends.
     */
    public static StringBuilder of(Object value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
