/*
 * Holds one image layer exactly as the server text gives it. Every value, numbers included, is a
 * String with a plain getter and setter, so the caller must parse position, size, rotation and
 * order before doing any layout maths.
 */
package com.sk.thumbnailmaker.activity.model;

/** An image layer of a downloaded template; positions and sizes are percentages of the canvas. Filled by Gson from the server's JSON field names. */
public class Sticker_info {
    private String st_image;
    /**
     * A field absent from the JSON stays null, because Gson leaves unmatched fields at their
     * default, so parse with a null check.
     */
    private String st_x_pos;
    private String st_y_pos;
    private String st_width;
    private String st_height;
    private String st_rotation;
    /**
     * As text, "10" sorts before "9", so compare the parsed numbers when ordering layers.
     */
    private String st_order;
    private String st_field2;

    public String getSt_image() {
        return st_image;
    }

    public void setSt_image(String st_image) {
        this.st_image = st_image;
    }

    public String getSt_x_pos() {
        return st_x_pos;
    }

    public void setSt_x_pos(String st_x_pos) {
        this.st_x_pos = st_x_pos;
    }

    public String getSt_y_pos() {
        return st_y_pos;
    }

    public void setSt_y_pos(String st_y_pos) {
        this.st_y_pos = st_y_pos;
    }

    public String getSt_width() {
        return st_width;
    }

    public void setSt_width(String st_width) {
        this.st_width = st_width;
    }

    public String getSt_height() {
        return st_height;
    }

    public void setSt_height(String st_height) {
        this.st_height = st_height;
    }

    public String getSt_rotation() {
        return st_rotation;
    }

    public void setSt_rotation(String st_rotation) {
        this.st_rotation = st_rotation;
    }

    public String getSt_order() {
        return st_order;
    }

    public void setSt_order(String st_order) {
        this.st_order = st_order;
    }

    public String getSt_field2() {
        return st_field2;
    }

    public void setSt_field2(String st_field2) {
        this.st_field2 = st_field2;
    }
}
