package app.sticker;

import android.view.View;
import android.view.ViewGroup;

/**
 * Delete handle of a text sticker: removes the sticker from its parent.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final StickerTextView stickerView;

    public DeleteClickListener(StickerTextView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        ViewGroup parent = (ViewGroup) stickerView.getParent();
        if (parent != null) {
            parent.removeView(stickerView);
        }
    }
}
