package eraser;

/**
 * Told how many steps can be undone and redone after each change of the eraser history.
 */
public interface UndoRedoListener {
    void updateUndo(int count, boolean enabled);

    void updateRedo(int count, boolean enabled);
}
