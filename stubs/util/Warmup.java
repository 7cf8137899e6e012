// Stand-in for the start-up warm-up step run at first draw.
package util;

public final class Warmup {
    private Warmup() {
    }

    public static void prepare() {
    }
}
