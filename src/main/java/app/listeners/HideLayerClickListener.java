/*
 * Handles a click on the layer panel's frame by sliding the fragment's layer container out to the
 * left, then posting a follow-up task after the same 200 ms.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.dispatch.TaskDispatcher;

import com.sk.thumbnailmaker.R;

public final class HideLayerClickListener implements View.OnClickListener {
    public final ListLayerFragment fragment;

    public HideLayerClickListener(ListLayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ListLayerFragment fragment = this.fragment;
        // i() is null once the fragment has no activity; the check comes first because P() uses
        // requireActivity, which throws in that state.
        if (fragment.i() != null) {
            View container = fragment.P().findViewById(R.id.lay_container);
            // A missing or non-visible container leaves the click with no effect.
            if (container != null && container.getVisibility() == View.VISIBLE) {
                // Slide the layer panel out to the left, then finish hiding it
                container.animate()
                        .translationX(-container.getRight())
                        .setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                // TaskDispatcher 28 is posted with the animation's own 200 ms delay, so it runs
                // once the slide has finished.
                new Handler().postDelayed(new TaskDispatcher(28, this), 200L);
            }
        }

    }
}
