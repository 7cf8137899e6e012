/*
 * Immutable holder for one float, fixed at construction.
 */
package graphics;

public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
