/*
 * Carries one background's two file names between screens. Gson fills the fields by name from the
 * server JSON. Parcelable lets an instance travel inside an Intent or Bundle and be rebuilt by
 * CREATOR.
 */
package com.sk.thumbnailmaker.activity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server background: the file names of the image and its thumbnail under
 * AdConfigHolder.baseUrl + "/background/". Filled by Gson from the server's JSON field names.
 */
public class BackgroundImage implements Parcelable {
    private String image_url;
    private String thumb_url;

    /**
     * Leaves both names null until they are set.
     */
    public BackgroundImage() {
    }

    /**
     * Reads image_url and then thumb_url, the same order writeToParcel writes them. Changing one
     * order without the other would swap the two names.
     */
    protected BackgroundImage(Parcel in) {
        image_url = in.readString();
        thumb_url = in.readString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<BackgroundImage> CREATOR = new Creator<BackgroundImage>() {
        @Override
        public BackgroundImage createFromParcel(Parcel in) {
            return new BackgroundImage(in);
        }

        @Override
        public BackgroundImage[] newArray(int size) {
            return new BackgroundImage[size];
        }
    };

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
        dest.writeString(thumb_url);
    }
}
