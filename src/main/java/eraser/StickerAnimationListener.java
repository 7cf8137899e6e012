/*
 * Drives the button layouts of StickerRemoveActivity from animation events, with kind choosing the
 * layouts. Kind 0 acts only when the animation ends; any other kind shows the down buttons when it
 * starts and removes the up layout when it ends. Repeats do nothing.
 */
package eraser;

import android.view.View;
import android.view.animation.Animation;

import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

public final class StickerAnimationListener implements Animation.AnimationListener {
    public final StickerRemoveActivity activity;
    /**
     * 0 selects the end-of-animation swap; any other value selects the show-then-hide pair.
     */
    public final int kind;

    public StickerAnimationListener(StickerRemoveActivity activity, int classId) {
        this.kind = classId;
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = this.kind;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kind 0 hides the down buttons when the animation ends. With hints on, it swaps the up
        // arrow for the auto layout and enables the auto button.
        switch (kind) {
            case 0:
                this.activity.downButtonsLayout.setVisibility(View.INVISIBLE);
                if (this.activity.hintsEnabled) {
                    this.activity.upArrowLayout.setVisibility(View.GONE);
                    this.activity.upArrowLayout.clearAnimation();
                    this.activity.autoLayout.setVisibility(View.VISIBLE);
                    this.activity.autoLayout.startAnimation(this.activity.scaleAnimation);
                    this.activity.autoButton.setEnabled(true);
                    // The shared scaleAnimation also runs on the button layout, so both animate
                    // together.
                    this.activity.autoBtnLayout.startAnimation(this.activity.scaleAnimation);
                }
                return;
            default:
                // GONE rather than INVISIBLE, so the up layout stops taking space.
                this.activity.upLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                return;
            default:
                // Shown at the start so the buttons are visible throughout the animation.
                this.activity.downButtonsLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    private final void handleFadeIn(Animation animation) {
    }

    private final void handleFadeOut(Animation animation) {
    }

    private final void handleReveal(Animation animation) {
    }
}
