/*
 * Holds one text layer as plain Strings: the text itself, its font name, its colour and its
 * geometry. Each is read and written through a bare getter and setter with no parsing or checks,
 * so the caller must parse every numeric value.
 */
package com.sk.thumbnailmaker.activity.model;

/** A text layer of a downloaded template; positions and sizes are percentages of the canvas. Filled by Gson from the server's JSON field names. */
public class Text_info {
    /**
     * Null rather than empty when the JSON lacks the field, because Gson leaves absent fields at
     * their default.
     */
    private String text;
    private String font_family;
    private String txt_color;
    private String txt_x_pos;
    private String txt_y_pos;
    private String txt_width;
    private String txt_height;
    private String txt_rotation;
    /**
     * Kept as text like the sticker order; compared as strings, "10" comes before "9", so order
     * layers by the parsed number.
     */
    private String txt_order;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFont_family() {
        return font_family;
    }

    public void setFont_family(String font_family) {
        this.font_family = font_family;
    }

    public String getTxt_color() {
        return txt_color;
    }

    public void setTxt_color(String txt_color) {
        this.txt_color = txt_color;
    }

    public String getTxt_x_pos() {
        return txt_x_pos;
    }

    public void setTxt_x_pos(String txt_x_pos) {
        this.txt_x_pos = txt_x_pos;
    }

    public String getTxt_y_pos() {
        return txt_y_pos;
    }

    public void setTxt_y_pos(String txt_y_pos) {
        this.txt_y_pos = txt_y_pos;
    }

    public String getTxt_width() {
        return txt_width;
    }

    public void setTxt_width(String txt_width) {
        this.txt_width = txt_width;
    }

    public String getTxt_height() {
        return txt_height;
    }

    public void setTxt_height(String txt_height) {
        this.txt_height = txt_height;
    }

    public String getTxt_rotation() {
        return txt_rotation;
    }

    public void setTxt_rotation(String txt_rotation) {
        this.txt_rotation = txt_rotation;
    }

    public String getTxt_order() {
        return txt_order;
    }

    public void setTxt_order(String txt_order) {
        this.txt_order = txt_order;
    }
}
