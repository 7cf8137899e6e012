package app.colordialog;

/** The answer of a colour dialog: a colour, or a cancel. */
public interface ColorDialogListener {
    void applyColor(int color);

    void onCancel();
}
