package app.listeners;

import android.view.ViewTreeObserver;

import app.colorpicker2.ColorPickerDialog;

/**
 * One-shot layout listener; kind picks the target. Kind 6: the colour dialog's sat/val box has its
 * size, so the dialog starts on its initial colour (pendingHue, or currentColor while that is
 * unset at 9999), which is also shown as the old colour.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 6: {
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                if (dialog.satValPicker == null || dialog.satValPicker.getWidth() <= 0) {
                    return;
                }
                dialog.satValPicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int color = dialog.pendingHue != 9999 ? dialog.pendingHue : dialog.currentColor;
                if (dialog.oldColorImage != null) {
                    dialog.oldColorImage.setBackgroundColor(color);
                }
                dialog.setColor(color, true, true);
                break;
            }
            default:
                break;
        }
    }
}
