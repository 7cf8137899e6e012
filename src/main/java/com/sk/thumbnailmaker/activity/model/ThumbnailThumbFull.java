package com.sk.thumbnailmaker.activity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A template thumbnail in a list. The no-arg instance with no fields set is the loading row at the
 * end of a page. Filled by Gson from the server's JSON field names.
 */
public class ThumbnailThumbFull implements Parcelable {
    private int post_id;
    private String post_thumb;

    public ThumbnailThumbFull() {
    }

    protected ThumbnailThumbFull(Parcel in) {
        post_id = in.readInt();
        post_thumb = in.readString();
    }

    public static final Creator<ThumbnailThumbFull> CREATOR = new Creator<ThumbnailThumbFull>() {
        @Override
        public ThumbnailThumbFull createFromParcel(Parcel in) {
            return new ThumbnailThumbFull(in);
        }

        @Override
        public ThumbnailThumbFull[] newArray(int size) {
            return new ThumbnailThumbFull[size];
        }
    };

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getPost_thumb() {
        return post_thumb;
    }

    public void setPost_thumb(String post_thumb) {
        this.post_thumb = post_thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(post_id);
        dest.writeString(post_thumb);
    }
}
