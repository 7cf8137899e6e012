package source;

/**
 * Names where a list screen's data comes from; the screens hand it to their view-model factory.
 */
public final class DataSource {
    public final int kind;

    public DataSource(int kind) {
        this.kind = kind;
    }
}
