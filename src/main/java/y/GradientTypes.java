package y;

/** The gradient kinds of ColorGradientDrawable: 1 linear, 2 radial, 3 sweep. */
public final class GradientTypes {
    private GradientTypes() {
    }

    /** Index of a kind in linear, radial, sweep order; -1 for any other value. */
    public static int indexOf(int type) {
        return type >= 1 && type <= 3 ? type - 1 : -1;
    }
}
