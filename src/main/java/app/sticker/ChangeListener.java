package app.sticker;

import android.view.View;

/**
 * Told by a sticker's touch listener when the sticker is pressed, moved and released.
 */
public interface ChangeListener {
    void onTouchDown(View view);

    void onTouchMove(View view);

    void onTouchUp(View view);

    void onTouchMoveUpClick(View view);
}
