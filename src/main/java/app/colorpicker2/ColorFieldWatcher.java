/*
 * Turns edits in the color picker dialog's text fields into color changes, with each watcher told
 * by its mode which field it serves. The pairing is: mode 0 is the hex field, 2 blue, 3 green, 4
 * red, and any other value alpha; mode 1 has no field of its own. Before each change the watcher
 * cancels the dialog's pending update and, while the user is editing, records its field as the
 * focused one. After the change it stores the parsed channel value, if the mode has one, and
 * schedules a fresh update.
 */
package app.colorpicker2;

import android.text.Editable;
import android.text.TextWatcher;

import thumbnail.image.AdConfigHolder;

/** Watches one of the color picker's text fields; {@code mode} tells which one. */
public final class ColorFieldWatcher implements TextWatcher {

    public final int mode;
    public final ColorPickerDialog dialog;

    /**
     * The mode is fixed for the watcher's lifetime, so one watcher instance is needed per field,
     * each sharing the same dialog.
     */
    public ColorFieldWatcher(ColorPickerDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable sequence) {
        // Hex (0) and mode 1 only schedule an update here; they write no channel field, leaving
        // any parsing of their text to the update the dialog runs.
        switch (mode) {
            case 0:
                ColorPickerDialog.scheduleUpdate(dialog);
                return;
            case 1:
                ColorPickerDialog.scheduleUpdate(dialog);
                return;
            case 2: {
                ColorPickerDialog colorPickerDialog = dialog;
                // The text is trimmed before parsing, so surrounding spaces such as " 128 " still
                // yield 128, which is then passed through toColorChannel before being stored.
                if (sequence != null && !sequence.toString().isEmpty()) {
                    colorPickerDialog.blue = AdConfigHolder.toColorChannel(Integer.parseInt(sequence.toString().trim()));
                    } else {
                    // An emptied color field counts as zero for that channel rather than keeping
                    // the previous value.
                    colorPickerDialog.blue = 0;
                        }
                ColorPickerDialog.scheduleUpdate(colorPickerDialog);
                return;
            }
            case 3: {
                ColorPickerDialog colorPickerDialog = dialog;
                if (sequence != null && !sequence.toString().isEmpty()) {
                    colorPickerDialog.green = AdConfigHolder.toColorChannel(Integer.parseInt(sequence.toString().trim()));
                        } else {
                    colorPickerDialog.green = 0;
                        }
                ColorPickerDialog.scheduleUpdate(colorPickerDialog);
                return;
            }
            case 4: {
                ColorPickerDialog colorPickerDialog = dialog;
                if (sequence != null && !sequence.toString().isEmpty()) {
                    colorPickerDialog.red = AdConfigHolder.toColorChannel(Integer.parseInt(sequence.toString().trim()));
                    } else {
                    colorPickerDialog.red = 0;
                    }
                ColorPickerDialog.scheduleUpdate(colorPickerDialog);
                return;
            }
            default: {
                ColorPickerDialog colorPickerDialog = dialog;
                if (sequence != null && !sequence.toString().isEmpty()) {
                    colorPickerDialog.alpha = AdConfigHolder.toColorChannel(Integer.parseInt(sequence.toString().trim()));
                } else {
                    // Empty alpha falls back to 255 instead of 0, so clearing the field leaves the
                    // color fully opaque rather than invisible.
                    colorPickerDialog.alpha = 255;
                    }
                ColorPickerDialog.scheduleUpdate(colorPickerDialog);
            }
            }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Each edit first cancels any update still pending from an earlier keystroke;
        // afterTextChanged then schedules a new one, so rapid typing leaves at most the latest
        // update queued by this watcher.
        switch (mode) {
            case 0: {
                ColorPickerDialog colorPickerDialog = dialog;
                ColorPickerDialog.cancelUpdate(colorPickerDialog);
                // Focus is recorded only while userEditing is set, so text the dialog writes into
                // its own fields does not move focusedEditText.
                if (colorPickerDialog.userEditing) {
                    colorPickerDialog.focusedEditText = colorPickerDialog.hexEdit;
                    }
                return;
            }
            case 1: {
                ColorPickerDialog colorPickerDialog = dialog;
                ColorPickerDialog.cancelUpdate(colorPickerDialog);
                if (colorPickerDialog.userEditing) {
                    colorPickerDialog.focusedEditText.setText(sequence.toString());
                    }
                return;
            }
            case 2: {
                ColorPickerDialog colorPickerDialog = dialog;
                ColorPickerDialog.cancelUpdate(colorPickerDialog);
                if (colorPickerDialog.userEditing) {
                    colorPickerDialog.focusedEditText = colorPickerDialog.blueEdit;
                    }
                return;
            }
            case 3: {
                ColorPickerDialog colorPickerDialog = dialog;
                ColorPickerDialog.cancelUpdate(colorPickerDialog);
                if (colorPickerDialog.userEditing) {
                    colorPickerDialog.focusedEditText = colorPickerDialog.greenEdit;
                    }
                return;
            }
            case 4: {
                ColorPickerDialog colorPickerDialog = dialog;
                ColorPickerDialog.cancelUpdate(colorPickerDialog);
                if (colorPickerDialog.userEditing) {
                    colorPickerDialog.focusedEditText = colorPickerDialog.redEdit;
                    }
                return;
            }
            default: {
                ColorPickerDialog colorPickerDialog = dialog;
                ColorPickerDialog.cancelUpdate(colorPickerDialog);
                if (colorPickerDialog.userEditing) {
                    colorPickerDialog.focusedEditText = colorPickerDialog.alphaEdit;
                    }
            }
            }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Nothing happens mid-change; all work is split between the before and after callbacks.
        switch (mode) {
            default:
        }
    }
}
