/*
 * A vertical seek bar for alpha from 0 to 255. setOp passes each alpha to a ColorPickerDialog
 * listener together with that dialog's current colour. canUpdateHexVal tells the dialog whether to
 * rewrite its hex field. setCanUpdateHexVal can turn it off for changes made in code, and every
 * touch-down turns it back on.
 */
package com.sk.thumbnailmaker.view.solidcolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.colorpicker.SeekBarListener;
import app.colorpicker.listener.ColorPickerListener;
import app.colorpicker2.ColorPickerDialog;
import app.colorpicker2.VerticalSeekBar;

/**
 * Vertical alpha bar (0-255). Each move (SeekBarListener's default type) gives the dialog its
 * current colour with the new alpha.
 */
public class ColorPickerOpacityPicker extends VerticalSeekBar {
    public ColorPickerListener listener;
    public boolean canUpdateHexVal = true;

    public ColorPickerOpacityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
        // Starts at 255, fully opaque, so a new picker does not fade the colour.
        setProgress(255);
        // Moves are routed through SeekBarListener with type 2, which ends in setOp here.
        setOnSeekBarChangeListener(new SeekBarListener(this, 2));
    }

    public void setOnOpacityPickedListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    public void setCanUpdateHexVal(boolean canUpdateHexVal) {
        this.canUpdateHexVal = canUpdateHexVal;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A drag by the user always rewrites the hex field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            canUpdateHexVal = true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOp(int alpha) {
        // Only a ColorPickerDialog listener receives the alpha. Any other listener, or none,
        // leaves the change unreported.
        if (listener instanceof ColorPickerDialog) {
            ColorPickerDialog dialog = (ColorPickerDialog) listener;
            // Passes the dialog's own currentColor back with just the alpha replaced, so the hue
            // and shade it already holds are kept.
            dialog.updateColor(dialog.currentColor, alpha, canUpdateHexVal, false);
        }
    }
}
