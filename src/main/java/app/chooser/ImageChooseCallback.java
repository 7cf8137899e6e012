package app.chooser;

import app.imagepicker.ClippedImageView;

/**
 * Told which collage region was tapped.
 */
public interface ImageChooseCallback {
    void selectChild(ClippedImageView view);
}
