package com.sk.thumbnailmaker.activity.model;

/**
 * A gradient fill: type 0 linear, 1 radial, 2 sweep; its colours; the angle (linear) or the
 * radius (radial); isFree marks gradients open to everyone.
 */
public class GradientColor {
    private Integer gradientType;
    private Integer isFree;
    private Float angle;
    private Float gradientRadius;
    private int[] colorList;

    public Integer getGradientType() {
        return gradientType;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public int[] getColorList() {
        return colorList;
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }
}
