/*
 * Retry action for the snackbar that ImagePickerCallbacks shows. A click asks the
 * CollageViewModel's repository service for backgrounds with argument 1 again and subscribes a
 * CallbackObserver that wraps a MultiplexCallback for that view model.
 */
package app.collage;

import android.view.View;

import api.ApiService;

import app.callbacks.MultiplexCallback;
import app.tasks2.CallbackObserver;

public final class SnackbarRetryListener implements View.OnClickListener {
    public final ImagePickerCallbacks owner;

    public SnackbarRetryListener(ImagePickerCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CollageViewModel viewModel = owner.activity.viewModel;
        io.reactivex.disposables.CompositeDisposable disposables = viewModel.collageCallback;
        wd.h_2 request = ((ApiService) viewModel.repository.service).getBackgrounds(1).c(io.reactivex.schedulers.Schedulers.io());
        MultiplexCallback callback = new MultiplexCallback(17, viewModel);
        CallbackObserver observer = new CallbackObserver(1, callback);
        request.a(observer);
        // Adding the observer to the view model's CompositeDisposable means that disposing the
        // composite also disposes this retry, along with the others it holds.
        disposables.add(observer);
    }
}
