/*
 * A vertical ScrollView whose scrolling setScrollDisabled can switch off. While the flag is set,
 * it neither intercepts nor handles touches, so a child such as ColorPickerSatValPicker keeps a
 * drag inside it.
 */
package com.sk.thumbnailmaker.view.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** ScrollView that a picker holds still while the user drags inside it. */
public class ColorPickerCompatScrollView extends ScrollView {
    public boolean scrollDisabled;

    public ColorPickerCompatScrollView(Context context) {
        super(context);
    }

    public ColorPickerCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDisabled(boolean disabled) {
        this.scrollDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, this returns false before super runs, so the vertical scroll cannot take
        // over a drag.
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, touches are reported as unhandled and the content stays put.
        return !scrollDisabled && super.onTouchEvent(ev);
    }
}
