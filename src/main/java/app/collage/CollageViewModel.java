package app.collage;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.ViewModel;

import app.network.MultiAdapter;

/**
 * Holds the collage screen state; b() does nothing when no task handle was ever stored.
 */
public final class CollageViewModel extends ViewModel {
    public a0_2 cachedBitmaps;

    public a0_2 pendingJob;
    public a0_2 savedState;

    public io.reactivex.disposables.CompositeDisposable collageCallback;

    // Cancels the running task, if any.
    @Override
    public final void onCleared() {
        // Read into a local once, so the null check and the cancel call use the same handle.
        final io.reactivex.disposables.CompositeDisposable c = collageCallback;
        if (c != null) {
            c.dispose();
        }
    }

    public MultiAdapter repository;

    // The background list result and its error, under the names the API callback uses.
    public a0_2 getBackgroundData() {
        return savedState;
    }

    public a0_2 getErrorData() {
        return pendingJob;
    }

    // The subscriptions the activity adds its requests to.
    public io.reactivex.disposables.CompositeDisposable getSubscriptions() {
        return collageCallback;
    }
}
