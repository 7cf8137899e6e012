package overlay;

/**
 * The screen that hosts a background grid fragment (the editor).
 */
public interface OverlayHost {
}
