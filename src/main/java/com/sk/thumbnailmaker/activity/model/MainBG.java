/*
 * Holds one background category: its id, its display name and its backgrounds, all filled by Gson
 * by field name.
 */
package com.sk.thumbnailmaker.activity.model;

import java.util.ArrayList;

/** A background category. Filled by Gson from the server's JSON field names. */
public class MainBG {
    private String category_id;
    private String category_name;
    /**
     * The getter returns this list itself, not a copy, so a caller's changes show here. It is null
     * when the JSON has no category_list.
     */
    private ArrayList<BackgroundImage> category_list;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public ArrayList<BackgroundImage> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(ArrayList<BackgroundImage> category_list) {
        this.category_list = category_list;
    }
}
