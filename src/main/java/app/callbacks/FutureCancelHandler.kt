package app.callbacks

import java.util.concurrent.CancellationException

import coroutines.DeferredJob

import futures.ColorPicker

/**
 * Hands the outcome of [BUILTIN_SUPPORT] on to [future] once it completes.
 */
class FutureCancelHandler(
    val future: ColorPicker,
    val BUILTIN_SUPPORT: DeferredJob,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            // Cancellation is kept apart from failure: it cancels the delegate and never sets an
            // exception.
            if (cause is CancellationException) {
                // Trigger Future#cancel for cancellation, if the Future supports it.
                future.attemptedSetting = true
                val safeFuture = future.safeFuture
                if (safeFuture != null) {
                    // The fields are cleared only when cancel(true) succeeds; if it fails they
                    // keep their values.
                    if (safeFuture.delegate.cancel(true)) {
                        future.orNull = null
                        future.safeFuture = null
                        future.cancellationFuture = null
                    }
                }
            } else {
                future.setException(cause)
            }
        } else {
            // Completed normally: pass on the result.
            future.set(BUILTIN_SUPPORT.getCompleted())
        }
    }
}
