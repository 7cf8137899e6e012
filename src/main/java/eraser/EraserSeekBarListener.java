/*
 * Seek bar listener for the sticker-remove screen whose mode picks the setting it drives. Modes 0
 * and 1 update the erase view's offset or brush radius on every progress change and redraw it. Any
 * other mode applies the colour threshold only when the user releases the bar, then starts a flood
 * fill. Every path does nothing while the activity has no eraser view yet.
 */
package eraser;

import android.widget.SeekBar;

import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

public final class EraserSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final StickerRemoveActivity activity;

    public EraserSeekBarListener(StickerRemoveActivity stickerRemoveActivity, int i) {
        this.mode = i;
        this.activity = stickerRemoveActivity;
    }

    private final void notifyProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void notifyStart(SeekBar seekBar) {
    }

    private final void notifyStop(SeekBar seekBar) {
    }

    private final void notifyDrag(SeekBar seekBar) {
    }

    private final void notifyRelease(SeekBar seekBar) {
    }

    private final void notifyReset(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                StickerRemoveActivity stickerRemoveActivity = this.activity;
                EraseImageView eraseImageView = stickerRemoveActivity.eraserView;
                if (eraseImageView != null) {
                    // Progress is shifted down by 150, e.g. 225 gives 75 and 100 gives -50, so the
                    // lower part of the bar yields negative offsets.
                    progress = progress - 150;
                    eraseImageView.setOffset(progress);
                    stickerRemoveActivity.eraserView.invalidate();
                    return;
                }
                return;
            case 1:
                StickerRemoveActivity stickerRemoveActivity2 = this.activity;
                EraseImageView eraseImageView2 = stickerRemoveActivity2.eraserView;
                if (eraseImageView2 != null) {
                    // Adding 2 keeps the radius at 2 or more for non-negative progress, e.g. 18
                    // gives 20.
                    progress = progress + 2;
                    eraseImageView2.setRadius(progress);
                    stickerRemoveActivity2.eraserView.invalidate();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                StickerRemoveActivity stickerRemoveActivity = this.activity;
                EraseImageView eraseImageView = stickerRemoveActivity.eraserView;
                if (eraseImageView != null) {
                    // The threshold is progress plus 10, e.g. 20 gives 30.
                    int progress = seekBar.getProgress() + 10;
                    eraseImageView.setThreshold(progress);
                    // Re-run the fill with the new threshold unless one is already running
                    if (stickerRemoveActivity.eraserView.tempBitmap != null && !stickerRemoveActivity.eraserView.asyncRunning) {
                        // The flag is raised before execute so a release during a running fill
                        // starts no second task.
                        stickerRemoveActivity.eraserView.asyncRunning = true;
                        FloodFillTask floodFillTask = new FloodFillTask(stickerRemoveActivity.eraserView, EraseImageView.pickedColor, 0);
                        floodFillTask.execute(new Void[0]);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
