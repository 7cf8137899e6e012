package com.sk.thumbnailmaker.activity.model;

import java.util.ArrayList;

/**
 * One page of the template list of a ratio (ThumbnailThumbFull items) or the home categories
 * (ThumbnailDataList items). Filled by Gson from the server's JSON field names.
 */
public class ThumbnailWithList<T> {
    private ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }
}
