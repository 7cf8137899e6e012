/*
 * Click handler that asks the activity's view model, reached through the held result observer, to
 * request the API key again.
 */
package app.template;

import android.view.View;

public final class ApiKeyRetryListener implements View.OnClickListener {
    public final ThumbCatResultObserver observer;

    public ApiKeyRetryListener(ThumbCatResultObserver thumbCatResultObserver) {
        this.observer = thumbCatResultObserver;
    }

    @Override
    public void onClick(View view) {
        this.observer.activity.viewModel.fetchApiKey();
    }
}
