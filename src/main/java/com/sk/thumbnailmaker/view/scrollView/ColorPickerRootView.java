package com.sk.thumbnailmaker.view.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Root of the picker dialogs; the pickers read isDarkTheme to pick their field styles. */
public class ColorPickerRootView extends LinearLayout {
    public boolean isDarkTheme;

    public ColorPickerRootView(Context context) {
        super(context);
    }

    public ColorPickerRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
