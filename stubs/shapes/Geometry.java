// Stand-in for graphics-shapes' geometry helpers: FLOAT_PI and radialToCartesian (two floats packed in a long).
package shapes;

import packing.PackedFloats;

public final class Geometry {
    public static final float FLOAT_PI = (float) Math.PI;

    private Geometry() {
    }

    public static long radialToCartesian(float radius, float angle) {
        return PackedFloats.pack((float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle)));
    }
}
