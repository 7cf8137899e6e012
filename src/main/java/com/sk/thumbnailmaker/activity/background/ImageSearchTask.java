package com.sk.thumbnailmaker.activity.background;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET of an image search results page, answered as text.
 */
public class ImageSearchTask extends StringRequest {
    public ImageSearchTask(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }
}
