/*
 * Groups one template's ratio and background image with its image and text layers. The getters
 * return the held lists themselves, so changes made through them change this object.
 */
package com.sk.thumbnailmaker.activity.model;

import java.util.ArrayList;

/** A downloaded template: ratio, background image and its layers. Filled by Gson from the server's JSON field names. */
public class ThumbnailCo {
    private String ratio;
    private String back_image;
    /**
     * Null when the JSON has no such array, so check before iterating.
     */
    private ArrayList<Sticker_info> sticker_info;
    private ArrayList<Text_info> text_info;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public ArrayList<Sticker_info> getSticker_info() {
        return sticker_info;
    }

    public void setSticker_info(ArrayList<Sticker_info> sticker_info) {
        this.sticker_info = sticker_info;
    }

    public ArrayList<Text_info> getText_info() {
        return text_info;
    }

    public void setText_info(ArrayList<Text_info> text_info) {
        this.text_info = text_info;
    }
}
