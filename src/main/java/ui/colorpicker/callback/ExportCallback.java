package ui.colorpicker.callback;

import common.Attributes;

/**
 * Callback for the outcome of one export.
 */
public abstract class ExportCallback {
    /**
     * Starts false, and no code here sets it.
     */
    public boolean finished = false;

    /**
     * Invoked when the export finishes.
     *
     * @param error non-null description of failure, or null on success
     * @param stats attributes passed with the outcome
     */
    public abstract void onComplete(String error, Attributes stats);
}
