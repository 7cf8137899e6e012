package app.thumbnail.editor;

import android.app.Activity;

import com.sk.thumbnailmaker.activity.model.BackgroundImage;

import java.util.ArrayList;

import app.thumbnail.adapter.PosterThumbAdapter;

/**
 * The background row adapter as built from a section list with a colour theme name.
 */
public class BackgroundImageAdapter extends PosterThumbAdapter {
    public final String theme;

    public BackgroundImageAdapter(Activity activity, boolean horizontal, boolean centred,
                                  ArrayList<BackgroundImage> items, String theme) {
        super(activity, horizontal, centred, items, 0);
        this.theme = theme;
    }
}
