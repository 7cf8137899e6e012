package eraser;

/**
 * Marks the object that EraseImageView hands its tool changes to. The view casts it to
 * MultiAdapter and runs VisibilityRunnable on the activity that object holds.
 */
public interface EraseActionListener {
}
