/*
 * Factory giving a fresh no-op callback for every export, whatever the count.
 */
package ui.colorpicker.callback;

public final class NoopCallbackFactory implements CallbackFactory {

    public static final NoopCallbackFactory INSTANCE = new NoopCallbackFactory();

    @Override
    public ExportCallback create(int count) {
        return new NoopCallback();
    }
}
