/*
 * Both constructors pass straight to SearchView with nothing added, so it behaves and inflates
 * from XML as the library widget does.
 */
package com.sk.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

/**
 * The search box of the image search screen.
 */
public class AutoCompleteSearchView extends SearchView {
    public AutoCompleteSearchView(Context context) {
        super(context);
    }

    public AutoCompleteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
