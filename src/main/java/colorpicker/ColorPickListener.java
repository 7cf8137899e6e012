package colorpicker;

/**
 * Answer of the solid-colour dialog: the colour chosen, or cancel.
 */
public interface ColorPickListener {
    void saveColorAndCrop(int color);

    void onCancel();
}
