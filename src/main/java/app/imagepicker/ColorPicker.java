package app.imagepicker;

import app.chooser.ImageChooseCallback;

/**
 * Image-choose listener of a collage region.
 */
public interface ColorPicker extends ImageChooseCallback {
}
