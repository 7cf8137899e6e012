/*
 * Runnable whose mode selects redo, undo or a save-failure toast for the sticker-remove screen.
 * For redo and undo it posts an UndoRedoRunnable for the erase view to the UI thread and sleeps
 * half a second. It dismisses the activity's progress indicator in finally, even after an
 * exception.
 */
package eraser;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

import java.util.Objects;

public final class SaveImageRunnable implements Runnable {
    public final int mode;
    public final StickerRemoveActivity activity;

    public SaveImageRunnable(StickerRemoveActivity stickerRemoveActivity, int i) {
        this.mode = i;
        this.activity = stickerRemoveActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        StickerRemoveActivity activity = this.activity;
        // Mode 0 redoes, mode 1 undoes, any other mode reports a save failure
        switch (mode) {
            case 0:
                Bitmap bitmap = StickerRemoveActivity.bgSourceBitmap;
                try {
                    EraseImageView eraserView = activity.eraserView;
                    // A missing erase view throws here; the catch prints it and finally still
                    // dismisses the progress indicator.
                    Objects.requireNonNull(eraserView);
                    activity.runOnUiThread(new UndoRedoRunnable(eraserView, 0));
                    // The 500 ms sleep only delays dismissProgress; it does not wait for the
                    // posted runnable to finish.
                    Thread.sleep(500L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    activity.dismissProgress();
                }
            case 1:
                Bitmap bitmap2 = StickerRemoveActivity.bgSourceBitmap;
                try {
                    EraseImageView eraserView = activity.eraserView;
                    Objects.requireNonNull(eraserView);
                    activity.runOnUiThread(new UndoRedoRunnable(eraserView, 1));
                    Thread.sleep(500L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    activity.dismissProgress();
                }
            default:
                Bitmap bitmap3 = StickerRemoveActivity.bgSourceBitmap;
                CharSequence text = "Error occurred while saving the image.";
                // Duration 0 is Toast.LENGTH_SHORT, shown with the application context.
                Toast.makeText(activity.getApplicationContext(), text, 0).show();
                return;
        }
    }
}
