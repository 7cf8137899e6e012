/*
 * Turns the finger's angle around the view's centre into whole-degree steps that rotate the
 * dialog's linear angle, preview and label together.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import app.colorpicker.GradientPickerDialog;

/**
 * Kind 2: turning a finger around the gradient dialog's rotation button turns the linear
 * gradient's angle by the same amount.
 */
public final class RotationTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public float lastAngle;

    public RotationTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static float angleOf(View view, MotionEvent event) {
        // Offsets are taken from the view's centre; with y pointing down, atan2 grows as the
        // finger moves clockwise on screen.
        double dx = event.getX() - view.getWidth() / 2.0;
        double dy = event.getY() - view.getHeight() / 2.0;
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        GradientPickerDialog dialog = (GradientPickerDialog) target;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angleOf(view, event);
                // Keeps parents from taking over the drag; the lock is released again on any other
                // action.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float angle = angleOf(view, event);
                int delta = Math.round(angle - lastAngle);
                // Crossing the ±180 seam, lastAngle 170 to angle -170 gives -340, which is
                // corrected to +20.
                if (delta > 180) {
                    delta -= 360;
                } else if (delta < -180) {
                    delta += 360;
                }
                // lastAngle moves only when a whole degree is applied, so slow sub-degree motion
                // accumulates instead of being lost.
                if (delta != 0) {
                    lastAngle = angle;
                    // Wraps the angle into 0..359: 350 plus 20 gives 10, and 5 minus 20 gives -15,
                    // then 345.
                    dialog.linearAngle = ((dialog.linearAngle + delta) % 360 + 360) % 360;
                    // An angle of 0 gives 360 here, so pendingIndex ranges from 1 to 360.
                    dialog.pendingIndex = 360 - dialog.linearAngle;
                    GradientPickerDialog.rotatePreview(dialog, delta);
                    if (dialog.linearDegreeLabel != null) {
                        dialog.linearDegreeLabel.setText(dialog.linearAngle + "\u00b0");
                    }
                }
                return true;
            }
            default:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
    }
}
