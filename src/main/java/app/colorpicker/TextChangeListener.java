/*
 * Watches text fields and acts according to type. Types 0 to 3 serve a GradientPickerDialog's hex,
 * blue, green and red fields. Before an edit, the dialog's pending delayed update is cancelled
 * and, when hex input is enabled, the field being edited is recorded. After an edit, the RGB
 * fields are parsed into the dialog's current channel values and a new delayed update is
 * scheduled. Any other type treats the target as a TextAutofitter and resizes its text on each
 * change.
 */
package app.colorpicker;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import thumbnail.image.AdConfigHolder;
import thumbnail.image.TextAutofitter;

public final class TextChangeListener implements TextWatcher {

    /**
     * 0 is the hex field, 1 blue, 2 green and 3 red; any other value means an autofit text target.
     */
    public final int type;
    /**
     * Cast to GradientPickerDialog or TextAutofitter according to type.
     */
    public final Object target;
    public TextChangeListener(int type, Object target) {
        this.target = target;
        this.type = type;
    }

    private final void onChangeStart(final int count, final int start, final int before, final CharSequence s) {
        return;
    }

    private final void onChangeCount(final int count, final int start, final int before, final CharSequence s) {
        return;
    }

    private final void onBeforeChange(final int count, final int start, final int before, final CharSequence s) {
        return;
    }

    private final void onChangeEnd(final int count, final int start, final int before, final CharSequence s) {
        return;
    }

    private final void onChangeInserted(final int count, final int start, final int before, final CharSequence s) {
        return;
    }

    private final void handleAfterChange(final Editable s) {
        return;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        switch (type) {
            case 0:
                GradientPickerDialog dialog = (GradientPickerDialog) target;
                // Removes the update that an earlier edit posted, so only the update scheduled in
                // afterTextChanged for this edit remains.
                if (dialog.delayHandler != null) {
                    if (dialog.delayedRunnable != null) {
                        dialog.delayHandler.removeCallbacks(dialog.delayedRunnable);
                    }
                }
                if (dialog.hexInputEnabled) {
                    // Recorded only while hexInputEnabled is true; otherwise pendingEditText keeps
                    // its earlier value.
                    dialog.pendingEditText = dialog.etHexCode;
                }
                break;
            case 1:
                GradientPickerDialog dialog1 = (GradientPickerDialog) target;
                if (dialog1.delayHandler != null) {
                    if (dialog1.delayedRunnable != null) {
                        dialog1.delayHandler.removeCallbacks(dialog1.delayedRunnable);
                    }
                }
                if (dialog1.hexInputEnabled) {
                    // The same steps as the hex case, recording the blue field.
                    dialog1.pendingEditText = dialog1.etColorBlue;
                }
                break;
            case 2:
                GradientPickerDialog dialog2 = (GradientPickerDialog) target;
                if (dialog2.delayHandler != null) {
                    if (dialog2.delayedRunnable != null) {
                        dialog2.delayHandler.removeCallbacks(dialog2.delayedRunnable);
                    }
                }
                if (dialog2.hexInputEnabled) {
                    dialog2.pendingEditText = dialog2.etColorGreen;
                }
                break;
            case 3:
                GradientPickerDialog dialog3 = (GradientPickerDialog) target;
                if (dialog3.delayHandler != null) {
                    if (dialog3.delayedRunnable != null) {
                        dialog3.delayHandler.removeCallbacks(dialog3.delayedRunnable);
                    }
                }
                if (dialog3.hexInputEnabled) {
                    dialog3.pendingEditText = dialog3.etColorRed;
                }
                break;
        }
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // The four dialog fields do all their work before and after the change; only autofit
        // targets act here, on every change.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                ((TextAutofitter) target).resizeText();
                break;
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        switch (type) {
            case 0:
                GradientPickerDialog dialog = (GradientPickerDialog) target;
                // The hex text is not parsed here; this case only schedules the update.
                GradientPickerDialog.scheduleDelayedUpdate(dialog);
                break;
            case 1:
                GradientPickerDialog dialog1 = (GradientPickerDialog) target;
                if (s != null && !s.toString().isEmpty()) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // integer, such as letters or a number beyond int range. "200" stores
                    // clamp(200), and empty text stores 0.
                    dialog1.currentBlue = AdConfigHolder.clamp(Integer.parseInt(s.toString()));
                } else {
                    dialog1.currentBlue = 0;
                }
                GradientPickerDialog.scheduleDelayedUpdate(dialog1);
                break;
            case 2:
                GradientPickerDialog dialog2 = (GradientPickerDialog) target;
                if (s != null && !s.toString().isEmpty()) {
                    // Same parse, clamp and schedule steps as blue, stored in currentGreen.
                    dialog2.currentGreen = AdConfigHolder.clamp(Integer.parseInt(s.toString()));
                } else {
                    dialog2.currentGreen = 0;
                }
                GradientPickerDialog.scheduleDelayedUpdate(dialog2);
                break;
            case 3:
                GradientPickerDialog dialog3 = (GradientPickerDialog) target;
                if (s != null && !s.toString().isEmpty()) {
                    // Same steps again for red; each channel is stored before the update is
                    // scheduled, so the update sees the new value.
                    dialog3.currentRed = AdConfigHolder.clamp(Integer.parseInt(s.toString()));
                } else {
                    dialog3.currentRed = 0;
                }
                GradientPickerDialog.scheduleDelayedUpdate(dialog3);
                break;
        }
    }


}
