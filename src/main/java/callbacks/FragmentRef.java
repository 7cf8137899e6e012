package callbacks;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

import eraser.ButtonUpdateRunnable;
import eraser.UndoRedoListener;

/**
 * Keeps the eraser's undo and redo buttons in step with the history: each button is enabled while
 * its count allows a step, and its label shows the count. kind 15 is the StickerRemoveActivity
 * host. The updates may come from a worker thread, so they run on the UI thread.
 */
public final class FragmentRef implements UndoRedoListener {
    public final int kind;
    public final Object host;

    public FragmentRef(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void updateUndo(int count, boolean enabled) {
        StickerRemoveActivity activity = (StickerRemoveActivity) host;
        activity.runOnUiThread(new ButtonUpdateRunnable(activity.undoButton, R.drawable.ic_undo, enabled, activity.undoText, count));
    }

    @Override
    public final void updateRedo(int count, boolean enabled) {
        StickerRemoveActivity activity = (StickerRemoveActivity) host;
        activity.runOnUiThread(new ButtonUpdateRunnable(activity.redoButton, R.drawable.ic_redo, enabled, activity.redoText, count));
    }

    public final void setUndoCount(int count, boolean enabled) {
        updateUndo(count, enabled);
    }

    public final void updateUndoButton(int count, boolean enabled) {
        updateUndo(count, enabled);
    }

    public final void setRedoCount(int count, boolean enabled) {
        updateRedo(count, enabled);
    }

    public final void updateRedoButton(int count, boolean enabled) {
        updateRedo(count, enabled);
    }
}
