// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: set, setException and the fields a cancellation clears.
package futures;

import java.util.concurrent.CompletableFuture;

public final class ColorPicker {
    public boolean attemptedSetting;
    public SafeFuture safeFuture = new SafeFuture();
    public Object orNull;
    public Object cancellationFuture;

    public boolean set(Object value) {
        attemptedSetting = true;
        SafeFuture future = safeFuture;
        // Unlike concurrent-futures, success here does not clear safeFuture or the other fields.
        return future != null && future.delegate.complete(value);
    }

    public boolean setException(Throwable error) {
        attemptedSetting = true;
        SafeFuture future = safeFuture;
        return future != null && future.delegate.completeExceptionally(error);
    }

    public static final class SafeFuture {
        public final CompletableFuture<Object> delegate = new CompletableFuture<>();
    }
}
