/*
 * Squares the image view by reusing the width measure spec for the height.
 */
package com.sk.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView as tall as it is wide. */
public class CustomSquareImageView extends AppCompatImageView {
    public CustomSquareImageView(Context context) {
        super(context);
    }

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact 300 px width yields 300 x 300, and the given height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
