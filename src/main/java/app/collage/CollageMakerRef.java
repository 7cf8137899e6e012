/*
 * Wraps a CollageMaker in a final public field and declares itself a PickerListener; it adds no
 * behavior of its own.
 */
package app.collage;

import com.sk.thumbnailmaker.activity.background.CollageMaker;

import app.imagepicker.PickerListener;

public final class CollageMakerRef implements PickerListener {
    public final CollageMaker maker;

    public CollageMakerRef(CollageMaker maker) {
        this.maker = maker;
    }
}
