package com.sk.thumbnailmaker.activity.model;

/** The API key answer. Filled by Gson from the server's JSON field names. */
public class ThumbnailKey {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
