/*
 * A HorizontalScrollView whose scrolling setScrollDisabled can switch off. While the flag is set,
 * it neither intercepts nor handles touches, so a child keeps the whole drag.
 * ColorPickerSatValPicker sets the flag while pressed and clears it on release.
 */
package com.sk.thumbnailmaker.view.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/** HorizontalScrollView that a picker holds still while the user drags inside it. */
public class ColorPickerCompatHorizontalScrollView extends HorizontalScrollView {
    public boolean scrollDisabled;

    public ColorPickerCompatHorizontalScrollView(Context context) {
        super(context);
    }

    public ColorPickerCompatHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDisabled(boolean disabled) {
        this.scrollDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, this returns false without calling super, so the scroll view never claims
        // the gesture from its child.
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, touches that reach this view are left unhandled and the view does not
        // scroll.
        return !scrollDisabled && super.onTouchEvent(ev);
    }
}
