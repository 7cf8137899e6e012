// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver: attachCompleter.
package futures;

public interface LayoutListener {
    Object attachCompleter(ColorPicker completer) throws Exception;
}
