/*
 * Calls resizeText on the held TextAutofitter only when a layout pass changes the view's width or
 * height.
 */
package thumbnail.image;

import android.view.View;

/** Refits a TextAutofitter's text when its view's bounds change. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final TextAutofitter autofitter;

    public LayoutChangeListener(TextAutofitter autofitter) {
        this.autofitter = autofitter;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A pure move, left 0 to 10 with right 100 to 110, keeps width 100 and skips the refit.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            autofitter.resizeText();
        }
    }
}
