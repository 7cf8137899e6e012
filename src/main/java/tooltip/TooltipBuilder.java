/*
 * Configure the bubble with the setters and the public contentView field, then call build, show
 * and dismiss in that order; show before build throws on a null popup. The popup fills the window
 * with a transparent overlay holding contentView beside the anchor, and tapping the overlay
 * dismisses it.
 */
package tooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A hint bubble shown next to an anchor view, over a full-window overlay. Translations and alpha
 * steps marked "in" play when it shows; the others play when it is dismissed.
 */
public final class TooltipBuilder {
    public final Activity activity;
    public View contentView;
    public View anchor;
    public int color;
    public int position;
    /**
     * Read only by build, so set it before building.
     */
    public boolean cancelable = true;
    public FrameLayout overlay;
    public PopupWindow popup;
    /**
     * Animators are created without a target and kept for reuse; play points them at contentView
     * each time they run.
     */
    public final ArrayList<ObjectAnimator> inAnimators = new ArrayList<>();
    public final ArrayList<ObjectAnimator> outAnimators = new ArrayList<>();

    public TooltipBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void addTranslation(int duration, boolean in, float... values) {
        // values are the successive translationX values; for example, 40f then 0f slides the
        // bubble in from 40 pixels right of its laid-out spot.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationX", values);
        animator.setDuration(duration);
        (in ? inAnimators : outAnimators).add(animator);
    }

    public void addAlpha(int duration, boolean in, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "alpha", values);
        animator.setDuration(duration);
        (in ? inAnimators : outAnimators).add(animator);
    }

    public void build() {
        overlay = new FrameLayout(activity);
        // contentView and anchor must already be set, because build dereferences both.
        contentView.setBackgroundColor(color);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Both margins are window coordinates, so an anchor at (100, 300) that is 50 wide puts the
        // bubble's top-left at (150, 300), just right of the anchor and level with its top. This
        // lines up only because the popup fills the window from (0, 0).
        params.leftMargin = location[0] + anchor.getWidth();
        params.topMargin = location[1];
        overlay.addView(contentView, params);
        // Any tap on the overlay, including one on contentView unless it handles clicks itself,
        // starts the closing animation.
        overlay.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(cancelable);
    }

    public void show() {
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        play(inAnimators, null);
    }

    public void dismiss() {
        play(outAnimators, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The guard makes a second dismiss, whose animation ends after the popup is
                // already closed, do nothing.
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });
    }

    private void play(ArrayList<ObjectAnimator> animators, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        for (ObjectAnimator animator : animators) {
            animator.setTarget(contentView);
        }
        // The set gets its own copy of the list, while the animators inside are the shared, reused
        // ones.
        set.playTogether(new ArrayList<>(animators));
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
