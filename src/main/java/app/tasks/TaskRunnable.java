package app.tasks;

import android.view.View;

import app.colorpicker2.ColorPickerDialog;

/**
 * Delayed work. Kind 13: a press on the colour dialog's saturation/value box held for 100 ms
 * shows the box's background and lets hue moves repaint it (onSatValStop ends both).
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        ColorPickerDialog dialog = (ColorPickerDialog) target;
        dialog.dragging = true;
        if (dialog.satValBackground != null) {
            dialog.satValBackground.setVisibility(View.VISIBLE);
        }
    }
}
