/*
 * Holds one gradient as data: its colors, gradient type, shape, orientation and radius values,
 * plus a free flag. Gson reads and writes it using the JSON keys on the fields, and it also
 * implements Serializable. Callers build or change it through the setters; only some fields have
 * getters.
 */
package app.colorpicker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientModel implements Serializable {

    @Expose
    @SerializedName(value = "color_array")
    private int[] colorArray;
    @Expose
    @SerializedName(value = "gradient_type")
    private int gradientType;
    @Expose
    @SerializedName(value = "shape")
    private int shape;
    /**
     * Defaults to 0; toString prints it under the label angle.
     */
    @Expose
    @SerializedName(value = "orientation")
    private int orientation = 0;
    /**
     * Both radius values default to 0.1 when the JSON has no such key.
     */
    @Expose
    @SerializedName(value = "gradient_radius")
    private float gradientRadius = 0.1f;
    @Expose
    @SerializedName(value = "calculated_gradient_radius_percentage")
    private float calculatedGradientRadiusPercentage = 0.1f;
    /**
     * Its key is camel case, unlike the snake case keys above, and an absent key leaves it at 1.
     */
    @Expose
    @SerializedName("isFree")
    private int isFree = 1;

    public final int getOrientation() {
        return this.orientation;
    }

    /**
     * Returns the stored array itself, so changes to it alter this model; setColorArray also keeps
     * the caller's array as given.
     */
    public final int[] getColorArray() {
        return this.colorArray;
    }

    public final float getGradientRadius() {
        return this.gradientRadius;
    }

    public final int getGradientType() {
        return this.gradientType;
    }

    public final void setOrientation(final int orientation) {
        this.orientation = orientation;
    }

    /**
     * calculatedGradientRadiusPercentage has a setter but no getter; it can be read only through
     * JSON or toString.
     */
    public final void setCalculatedGradientRadiusPercentage(final float calculatedGradientRadiusPercentage) {
        this.calculatedGradientRadiusPercentage = calculatedGradientRadiusPercentage;
    }

    public final void setColorArray(final int[] colorArray) {
        this.colorArray = colorArray;
    }

    public final void setGradientRadius(final float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public final void setGradientType(final int gradientType) {
        this.gradientType = gradientType;
    }

    public final void setFree(final int isFree) {
        this.isFree = isFree;
    }

    /**
     * Shape has no setter and no getter; this is the only method that changes it.
     */
    public final void resetShape() {
        this.shape = 0;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the colors as values and prints null when none are set.
        return "GradientModel{" +
                "colorArray=" + Arrays.toString(colorArray) +
                ", gradientType=" + gradientType +
                ", shape=" + shape +
                ", angle=" + orientation +
                ", gradientRadius=" + gradientRadius +
                ", calculatedGradientRadiusPercentage=" + calculatedGradientRadiusPercentage +
                ", isFree=" + isFree +
                '}';
    }
}
