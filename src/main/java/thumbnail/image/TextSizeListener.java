package thumbnail.image;

/** Registered with a TextAutofitter to hear of text size changes. */
public interface TextSizeListener {
}
