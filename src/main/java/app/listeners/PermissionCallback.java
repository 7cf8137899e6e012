/*
 * One object serves several picker and error interfaces for text stickers. Palette taps set a
 * drawable, named from the tapped index, as the background of text stickers whose border is
 * visible. Color values go to the outline or the text color, depending on the mode given at
 * construction. Gradient choices go to applyTextBackgroundGradient, and a Dexter permission error
 * shows a toast. The gradient picker dialog is seeded from the text background gradient stored in
 * AdConfigHolder.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.colorpicker.GradientPickerDialog;
import app.gradientpicker.GradientPickerListener;
import app.imagepicker.ColorPickListener;
import app.palette.PaletteListener;
import app.sticker.StickerTextView;
import app.thumbnail.editor.ItemTapCallback;
import app.util.StringHelper;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.GradientColor;
import thumbnail.image.AdConfigHolder;

public final class PermissionCallback implements PaletteListener, ColorPickListener, ItemTapCallback, PermissionRequestErrorListener, GradientPickerListener {
    public final int mode;
    public final ThumbnailActivity activity;

    /**
     * mode picks the branch in applyColorValue: 4 means outline color, and any other value means
     * text color.
     */
    public PermissionCallback(ThumbnailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void clearGradient() {
        Bitmap bitmap = ThumbnailActivity.shareBitmap;
        activity.applyTextBackgroundGradient(null);
    }

    @Override
    public void onItemSelected(int index) {
        // The drawable name comes from StringHelper.join with the tapped index and "btxt". Only
        // text stickers whose border is visible receive it.
        String backgroundName = StringHelper.join(index, "btxt");
        Bitmap bitmap = ThumbnailActivity.shareBitmap;
        ThumbnailActivity activity = this.activity;
        activity.getResources().getIdentifier(backgroundName, "drawable", activity.getPackageName());
        int childCount = ThumbnailActivity.stickerLayout.getChildCount();
        for (int a = 0; a < childCount; a++) {
            View existingView = ThumbnailActivity.stickerLayout.getChildAt(a);
            if (existingView instanceof StickerTextView) {
                StickerTextView stickerTextView = (StickerTextView) existingView;
                if (stickerTextView.getBorderVisibility()) {
                    // Any gradient list on the sticker is cleared before the drawable name is
                    // applied. The alpha seek bar's current value is reapplied, and the name is
                    // also written into the sticker's text info.
                    stickerTextView.gradientColors = null;
                    stickerTextView.setBgDrawable(backgroundName);
                    stickerTextView.setBgAlpha(activity.bgAlphaSeekBar.getProgress());
                    ((StickerTextView) ThumbnailActivity.stickerLayout.getChildAt(a)).getTextInfo().bgDrawable = backgroundName;
                    stickerTextView.getBgDrawable();
                    activity.bgAlphaSeekBar.getProgress();
                }
            }
        }
    }

    @Override
    public void showGradientPicker() {
        ThumbnailActivity activity = this.activity;
        // colorPickMode is set to 4 both here and in applyGradient.
        activity.colorPickMode = 4;
        activity.hidePanels();
        GradientPickerDialog create = GradientPickerDialog.create(activity);
        create.thumbnailActivity = activity;
        create.setCancelable(false);
        GradientColor gradientColor = AdConfigHolder.textBackgroundGradient;
        // With a stored gradient, the dialog gets its colors and a style mapped from the gradient
        // type: 0 to 1, 1 to 2, and 2 to 3. Any other type selects no style. With no stored
        // gradient, style 1 is chosen.
        if (gradientColor != null) {
            // The clone gives the dialog its own array, separate from the one toIntArray returned.
            create.setColors((int[]) AdConfigHolder.toIntArray(gradientColor.getColorList()).clone(), true);
            int gradientType = AdConfigHolder.textBackgroundGradient.getGradientType();
            if (gradientType == 0) {
                create.activeStyle = 1;
                create.selectActiveStyle();
            } else if (gradientType == 1) {
                create.activeStyle = 2;
                create.selectActiveStyle();
            } else if (gradientType == 2) {
                create.activeStyle = 3;
                create.selectActiveStyle();
            }
        } else {
            create.activeStyle = 1;
            create.selectActiveStyle();
        }
        create.show();
    }

    @Override
    public void applyColorValue(int color) {
        // Mode 4 routes the chosen color to the outline. Every other mode routes it to the text
        // color.
        int tag = this.mode;
        ThumbnailActivity activity = this.activity;
        switch (tag) {
            case 4: {
                Bitmap bitmap = ThumbnailActivity.shareBitmap;
                activity.applyOutlineColor(color);
                return;
            }
            default: {
                Bitmap bitmap2 = ThumbnailActivity.shareBitmap;
                activity.applyTextColor(color);
                return;
            }
        }
    }

    @Override
    public void applyGradient(GradientColor gradient) {
        ThumbnailActivity activity = this.activity;
        activity.colorPickMode = 4;
        activity.applyTextBackgroundGradient(gradient);
    }

    @Override
    public void onError(DexterError error) {
        // Both branches show the same short toast through the application context.
        switch (mode) {
            case 3:
                Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
