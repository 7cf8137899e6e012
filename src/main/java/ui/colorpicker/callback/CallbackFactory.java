package ui.colorpicker.callback;

/**
 * Creates an {@link ExportCallback} for an export of the given number of items.
 */
public interface CallbackFactory {

    /**
     * count is the number of items the returned callback will report.
     */
    ExportCallback create(int count);
}
