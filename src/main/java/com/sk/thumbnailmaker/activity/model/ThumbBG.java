package com.sk.thumbnailmaker.activity.model;

import java.util.ArrayList;

/** The background list answer: categories of background images. Filled by Gson from the server's JSON field names. */
public class ThumbBG {
    private ArrayList<MainBG> thumbnail_bg;

    public ArrayList<MainBG> getThumbnail_bg() {
        return thumbnail_bg;
    }

    public void setThumbnail_bg(ArrayList<MainBG> thumbnail_bg) {
        this.thumbnail_bg = thumbnail_bg;
    }
}
