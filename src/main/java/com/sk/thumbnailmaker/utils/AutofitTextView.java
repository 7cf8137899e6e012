package com.sk.thumbnailmaker.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView whose size thumbnail.image.TextAutofitter keeps fitted to its width. */
public class AutofitTextView extends AppCompatTextView {
    public AutofitTextView(Context context) {
        super(context);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
