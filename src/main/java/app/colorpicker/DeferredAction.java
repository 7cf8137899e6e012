/*
 * Runnable that performs one deferred step on a GradientPickerDialog, chosen by the action code
 * given at construction.
 */
package app.colorpicker;

public final class DeferredAction implements Runnable {

    // Action 0 ends color adding; any other action re-applies the pending editor input.
    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Clearing this flag ends the dialog's adding-color state.
                this.dialog.addingColor = false;
                break;
            default:
                dialog.applyEditorInput(dialog.pendingEditText, false);
                break;
        }
    }

    public final GradientPickerDialog dialog;
    public final int action;

    public DeferredAction(GradientPickerDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
