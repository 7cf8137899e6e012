/*
 * Both constructors only call AppCompatEditText's, so the field behaves exactly as that library
 * widget does.
 */
package com.sk.thumbnailmaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The add-text dialog's input field. */
public class AutoFitEditText extends AppCompatEditText {
    public AutoFitEditText(Context context) {
        super(context);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
