package com.sk.thumbnailmaker.activity.model;

import java.util.ArrayList;

/** A home category with its template thumbnails. Filled by Gson from the server's JSON field names. */
public class ThumbnailDataList {
    private String cat_id;
    private String cat_name;
    private ArrayList<ThumbnailThumbFull> poster_list;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public ArrayList<ThumbnailThumbFull> getPoster_list() {
        return poster_list;
    }

    public void setPoster_list(ArrayList<ThumbnailThumbFull> poster_list) {
        this.poster_list = poster_list;
    }
}
