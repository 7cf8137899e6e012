package com.sk.thumbnailmaker.view.scrollView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import app.colorpicker.SeekBarListener;
import app.colorpicker2.VerticalSeekBar;
import qa.ColorPickerCallback;

/**
 * Vertical hue bar (0-360 when its max is 360). Moves go to listener through SeekBarListener
 * type 1; with liveUpdate on, a drag sends previews and the release sends the value.
 */
public class ColorPickerHuePicker extends VerticalSeekBar {
    public ColorPickerCallback listener;
    public boolean liveUpdate;
    public ColorPickerCompatScrollView verticalScrollView;
    public ColorPickerCompatHorizontalScrollView horizontalScrollView;

    public ColorPickerHuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues));
        setOnSeekBarChangeListener(new SeekBarListener(this, 1));
    }

    public void setOnHuePickedListener(ColorPickerCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        // The gradient dialog hands its scroll views over through these two fields.
        if (verticalScrollView != null) {
            obColorPickerCompatScrollView = verticalScrollView;
        }
        if (horizontalScrollView != null) {
            colorPickerHoria = horizontalScrollView;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setRefreshOnStopProgress(boolean liveUpdate) {
        this.liveUpdate = liveUpdate;
    }
}
