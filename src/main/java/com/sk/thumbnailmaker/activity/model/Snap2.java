package com.sk.thumbnailmaker.activity.model;

import java.util.ArrayList;

/**
 * A section of the background list: a title row and a horizontal strip of backgrounds, snapped
 * by gravity (a Gravity constant).
 */
public class Snap2 {
    private final int gravity;
    private final String text;
    private final ArrayList<BackgroundImage> posterThumbFulls;
    private final String categoryId;
    private final String ratio;

    public Snap2(int gravity, String text, ArrayList<BackgroundImage> posterThumbFulls, String categoryId, String ratio) {
        this.gravity = gravity;
        this.text = text;
        this.posterThumbFulls = posterThumbFulls;
        this.categoryId = categoryId;
        this.ratio = ratio;
    }

    public int getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }

    public ArrayList<BackgroundImage> getPosterThumbFulls() {
        return posterThumbFulls;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getRatio() {
        return ratio;
    }
}
