/*
 * Moves the erase view's history one step forward for mode 0 or back for any other mode, then
 * redraws and reports the new state. historyIndex counts as the current entry, with -1 meaning
 * none. Each step resets the image to originalBitmap, changes the index and lets restoreHistory
 * rebuild from there. It then tells the listener the undo and redo counts and whether each is
 * possible.
 */
package eraser;

import android.graphics.Bitmap;

import java.util.ArrayList;

import callbacks.FragmentRef;

public final class UndoRedoRunnable implements Runnable {
    public final int mode;
    public final EraseImageView view;

    public UndoRedoRunnable(EraseImageView eraseImageView, int i) {
        this.mode = i;
        this.view = eraseImageView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        EraseImageView eraseImageView = this.view;
        ArrayList arrayList = eraseImageView.pathHistory;
        // Mode 0 redoes the next change, any other mode undoes the current one
        switch (mode) {
            case 0:
                eraseImageView.hasClosedPath = false;
                int changeIndex = eraseImageView.historyIndex + 1;
                // Redo needs an entry after the current one, e.g. index 2 with three entries
                // cannot redo.
                if (changeIndex < arrayList.size()) {
                    Bitmap currentBitmap = eraseImageView.originalBitmap;
                    // The view is reset to the source bitmap before restoreHistory runs with the new
                    // index.
                    eraseImageView.setImageBitmap(currentBitmap);
                    eraseImageView.historyIndex++;
                    eraseImageView.restoreHistory();
                    int i = eraseImageView.historyIndex;
                    boolean canUndo = i >= 0;
                    changeIndex = i + 1;
                    boolean canRedo = changeIndex < arrayList.size();
                    UndoRedoListener undoRedoListener = eraseImageView.undoRedoListener;
                    // The listener is cast to FragmentRef, so any other UndoRedoListener
                    // implementation here throws ClassCastException.
                    if (undoRedoListener != null) {
                        // The undo count is index + 1 and the redo count is modeHistory's size
                        // minus that, e.g. five entries at index 1 give 2 and 3. canRedo uses
                        // pathHistory's size, so the two agree only when both lists have the same
                        // length.
                        int undoCount = eraseImageView.historyIndex + 1;
                        ((FragmentRef) undoRedoListener).updateUndoButton(undoCount, canUndo);
                        int size = eraseImageView.modeHistory.size() - (eraseImageView.historyIndex + 1);
                        ((FragmentRef) eraseImageView.undoRedoListener).updateRedoButton(size, canRedo);
                        return;
                    }

                    return;
                }

                return;
            default:
                eraseImageView.hasClosedPath = false;
                int changeIndex2 = eraseImageView.historyIndex;
                // Undo needs an applied entry; after the decrement the index can reach -1, leaving
                // nothing to undo next time.
                if (changeIndex2 >= 0) {
                    Bitmap currentBitmap = eraseImageView.originalBitmap;
                    eraseImageView.setImageBitmap(currentBitmap);
                    eraseImageView.historyIndex--;
                    eraseImageView.restoreHistory();
                    int index = eraseImageView.historyIndex;
                    boolean canUndo = index >= 0;
                    int i = index + 1;
                    boolean canRedo = i < arrayList.size();
                    UndoRedoListener undoRedoListener = eraseImageView.undoRedoListener;
                    if (undoRedoListener != null) {
                        i = eraseImageView.historyIndex + 1;
                        ((FragmentRef) undoRedoListener).updateUndoButton(i, canUndo);
                        i = eraseImageView.modeHistory.size() - (eraseImageView.historyIndex + 1);
                        ((FragmentRef) eraseImageView.undoRedoListener).updateRedoButton(i, canRedo);
                    }

                    StringBuilder sb = new StringBuilder("Undo performed. CurIndx: ");
                    sb.append(eraseImageView.historyIndex);
                    sb.append(", Changes Size: ");
                    sb.append(arrayList.size());
                    String msg = sb.toString();
                    return;
                }

                return;
        }
    }
}
