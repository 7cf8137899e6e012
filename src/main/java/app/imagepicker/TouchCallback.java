package app.imagepicker;

import android.view.View;

import app.sticker.ChangeListener;

/**
 * Touch callback of an image sticker: the text sticker's events plus the midline snaps.
 */
public interface TouchCallback extends ChangeListener {
    void onMidXY(View view);

    void onMidX(View view);

    void onMidY(View view);

    void onXY(View view);
}
