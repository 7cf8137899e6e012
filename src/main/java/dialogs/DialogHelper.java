package dialogs;

/**
 * A dialog owner whose dismissal needs no handling (DismissHandler mode 1).
 */
public final class DialogHelper {
}
