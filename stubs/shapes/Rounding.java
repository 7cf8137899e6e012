// Stand-in for graphics-shapes' CornerRounding: only the constructor ImageUtils calls.
package shapes;

public final class Rounding {
    public final int kind;

    public Rounding(int kind) {
        this.kind = kind;
    }
}
