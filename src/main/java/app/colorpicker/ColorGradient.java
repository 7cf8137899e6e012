/*
 * Describes one color gradient: its color array, its gradient type and a free flag. The
 * @SerializedName and @Expose fields let Gson map it to JSON, and Serializable lets it be stored
 * or passed as a whole. A new instance has null colors, type 0 and isFree 1.
 */
package app.colorpicker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ColorGradient implements Serializable {
    @SerializedName("colors")
    @Expose
    private int[] colors = null;
    @SerializedName("gradientType")
    @Expose
    private Integer gradientType = 0;
    @SerializedName("isFree")
    @Expose
    private int isFree = 1;

    public ColorGradient() {
    }

    public ColorGradient(int gType, int free, int[] colorsArr) {
        this.colors = colorsArr;
        this.gradientType = gType;
        this.isFree = free;
    }

    public final int[] getColors() {
        return this.colors;
    }

    public final Integer getGradientType() {
        return this.gradientType;
    }

    public final int getIsFree() {
        return this.isFree;
    }

    public final void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public final String toString() {
        return "ColorGradientListLocal{colorList=" + Arrays.toString(this.colors) + ", gradientType=" + this.gradientType + ", isFree=" + this.isFree + '}';
    }
}
