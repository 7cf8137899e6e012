package com.sk.thumbnailmaker.activity.model;

import java.io.Serializable;

/** A web image search hit. Filled by Gson from the server's JSON field names. */
public class ImageModel implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
