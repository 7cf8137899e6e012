package com.sk.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A plain text view (the search screen's empty-list message).
 */
public class CustomeTextView extends AppCompatTextView {
    public CustomeTextView(Context context) {
        super(context);
    }

    public CustomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
