// Stand-in for graphics-shapes' RoundedPolygon: holds the vertices it was built from.
package shapes;

public final class RoundedShape {
    public final float[] vertices;
    public final Rounding rounding;

    public RoundedShape(float[] vertices, Rounding rounding) {
        this.vertices = vertices;
        this.rounding = rounding;
    }
}
