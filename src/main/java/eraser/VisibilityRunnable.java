/*
 * Sets the visibility of a seek bar area in the StickerRemoveActivity held by the MultiAdapter's
 * delegate. Mode 0 hides the offset bar layout when the code is 5. Any other mode hides the seek
 * container for code 0 and shows it for code 1. Other codes change nothing.
 */
package eraser;

import android.view.View;

import app.network.MultiAdapter;
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final MultiAdapter owner;
    public final int visibility;

    /**
     * The second argument is the visibility code and the third is the mode, the reverse of the
     * field order.
     */
    public VisibilityRunnable(MultiAdapter multiAdapter, int i, int i2) {
        this.mode = i2;
        this.owner = multiAdapter;
        this.visibility = i;
    }

    @Override
    public final void run() {
        View view;
        int mode = this.mode;
        MultiAdapter adapter = this.owner;
        switch (mode) {
            case 0:
                StickerRemoveActivity activity = (StickerRemoveActivity) adapter.delegate;
                view = activity.offsetSeekBarLayout;
                if (this.visibility == 5) {
                    view.setVisibility(View.GONE);
                    return;
                }

                return;
            default:
                // These codes are not View constants: 0 hides here, though View.VISIBLE is 0.
                if (this.visibility == 0) {
                    StickerRemoveActivity hideActivity = (StickerRemoveActivity) adapter.delegate;
                    view = hideActivity.seekContainerLayout;
                    view.setVisibility(View.GONE);
                }

                if (this.visibility == 1) {
                    StickerRemoveActivity showActivity = (StickerRemoveActivity) adapter.delegate;
                    view = showActivity.seekContainerLayout;
                    view.setVisibility(View.VISIBLE);
                    return;
                }

                return;
        }
    }
}
