/*
 * Callback object for ThumbnailActivity's background and text pickers. The behaviour of applyColor
 * depends on the mode given at construction. Overlay palette taps turn the tap index into a
 * drawable name and apply that overlay. Gradient choices and clears go to the activity's static
 * applyBackgroundGradient. Colors go to the text color, the shadow color, or by default a new
 * solid-color background bitmap. applyBorderColor, chosen by its own mode argument, does one of
 * three things: colors text stickers directly, starts the activity's color pick, or opens a
 * ColorPickerDialog.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.colordialog.ColorDialogListener;
import app.colorpicker.GradientPickerDialog;
import app.colorpicker2.ColorPickerDialog;
import app.gradientpicker.GradientPickerListener;
import app.imageutil.ImageUtils;
import app.palette.PaletteListener;
import app.sticker.StickerTextView;
import app.thumbnail.editor.ItemTapCallback;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.activity.model.GradientColor;
import thumbnail.image.AdConfigHolder;

public final class ThumbnailActivityCallback implements PaletteListener, ItemTapCallback, ColorDialogListener, GradientPickerListener {
    public final int mode;
    public final ThumbnailActivity activity;

    /**
     * In applyColor, mode 4 means text color, 5 means shadow color, and any other value takes the
     * solid-background path.
     */
    public ThumbnailActivityCallback(ThumbnailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void noOp() {}

    @Override
    public void clearGradient() {
        ThumbnailActivity.applyBackgroundGradient(null);
    }

    @Override
    public void onItemSelected(int index) {
        // Index 0 gives the drawable name "o1", and index 4 gives "o5". The name is stored in
        // overlayName before its resource id is looked up.
        String angleText = "o" + (index + 1);
        ThumbnailActivity activity = this.activity;
        activity.overlayName = angleText;
        // getIdentifier returns 0 when no drawable has that name, and that 0 is passed to
        // applyOverlay as is.
        ThumbnailActivity.applyOverlay(activity, activity.getResources().getIdentifier(activity.overlayName, "drawable", activity.getPackageName()));
    }

    @Override
    public void showGradientPicker() {
        Bitmap bitmap = ThumbnailActivity.shareBitmap;
        ThumbnailActivity activity = this.activity;
        activity.hidePanels();
        // colorPickMode is set to 1 here, whereas the text background picker uses 4.
        activity.colorPickMode = 1;
        GradientPickerDialog create = GradientPickerDialog.create(activity);
        create.thumbnailActivity = activity;
        create.setCancelable(false);
        GradientColor gradientColor = AdConfigHolder.backgroundGradient;
        // Seeding works the same way as the text background picker: the colors are cloned, types
        // 0, 1 and 2 map to styles 1, 2 and 3, and style 1 is used when no gradient is stored.
        if (gradientColor != null) {
            create.setColors((int[]) AdConfigHolder.toIntArray(gradientColor.getColorList()).clone(), true);
            int gradientType = AdConfigHolder.backgroundGradient.getGradientType();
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
    public void applyColor(int color) {
        int tag = this.mode;
        ThumbnailActivity activity = this.activity;
        switch (tag) {
            case 4: {
                Bitmap bitmap = ThumbnailActivity.shareBitmap;
                activity.applyTextColor(color);
                return;
            }
            case 5: {
                Bitmap bitmap2 = ThumbnailActivity.shareBitmap;
                activity.applyShadowColor(color);
                return;
            }
            default: {
                // The picker panel is hidden and the main and tool layouts are shown before the
                // new background is built.
                activity.pickerLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);
                activity.toolsLayout.setVisibility(View.VISIBLE);
                if (activity.pickerLayout.getVisibility() == View.VISIBLE) {
                    activity.pickerLayout.startAnimation(activity.slideDownAnimation);
                    activity.pickerLayout.setVisibility(View.GONE);
                }
                // A fixed 720 by 1280 ARGB_8888 bitmap is filled with the color. It is then
                // resized to the editor container's current size.
                Bitmap bitmap3 = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
                bitmap3.eraseColor(color);
                try {
                    // canvasWidth and canvasHeight are refreshed from the container first. A
                    // container that has not been laid out yet reports 0 for both.
                    activity.canvasWidth = activity.editorContainer.getWidth();
                    activity.canvasHeight = activity.editorContainer.getHeight();
                    Bitmap bitmap = ImageUtils.resizeBitmap(bitmap3, (int) activity.canvasHeight, (int) activity.canvasWidth);
                    activity.bgPath = "Temp_Path";
                    activity.bgName = "";
                    activity.setBackgroundBitmap(bitmap, "nonCreated");
                } catch (Exception exception) {
                    // If sizing or setting the background fails, the stack trace is printed and
                    // the color choice has no effect.
                    exception.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * applyColorValue ignores mode and always sets the shadow color.
     */
    @Override
    public void applyColorValue(int color) {
        Bitmap bitmap = ThumbnailActivity.shareBitmap;
        activity.applyShadowColor(color);
    }

    @Override
    public void applyGradient(GradientColor gradient) {
        ThumbnailActivity.applyBackgroundGradient(gradient);
    }

    /**
     * Mode 0 colors every text sticker whose border is visible: it clears the sticker's gradient
     * and reapplies the alpha seek bar value. Mode 1 starts the activity's color pick. Mode 2
     * opens a ColorPickerDialog with the activity as callback. Any other mode only sets
     * colorPickMode to 4.
     */
    public void applyBorderColor(int mode, int color) {
        ThumbnailActivity activity = this.activity;
        activity.colorPickMode = 4;
        if (mode == 0) {
            activity.hidePanels();
            ViewGroup bclo = ThumbnailActivity.stickerLayout;
            if (bclo != null) {
                int count = bclo.getChildCount();
                for (int a = 0; a < count; a++) {
                    View child = ThumbnailActivity.stickerLayout.getChildAt(a);
                    if (child instanceof StickerTextView) {
                        StickerTextView stv = (StickerTextView) child;
                        if (stv.getBorderVisibility()) {
                            stv.setBgAlpha(activity.bgAlphaSeekBar.getProgress());
                            stv.gradientColors = null;
                            stv.setBgColor(color);
                            // textBgColor is updated and onTextBgChanged is called once for each
                            // matching sticker, not once per call.
                            activity.textBgColor = color;
                            activity.onTextBgChanged();
                        }
                    }
                }
            }
        } else if (mode == 1) {
            activity.startColorPick();
        } else if (mode == 2) {
            try {
                ColorPickerDialog dialog = ColorPickerDialog.create(activity);
                activity.colorPickerDialog = dialog;
                // The dialog is created and stored on the activity before canShowDialog is
                // checked, so it is kept even when it is not shown.
                if (AdConfigHolder.canShowDialog(activity)) {
                    ColorPickerDialog dialog3 = activity.colorPickerDialog;
                    if (dialog3 != null) {
                        dialog3.callback = activity;
                        dialog3.setCancelable(false);
                        // A textBgColor of -1 leaves pendingHue unset. Any other stored color
                        // seeds the dialog.
                        if (activity.textBgColor != -1) {
                            activity.colorPickerDialog.pendingHue = activity.textBgColor;
                        }
                        activity.colorPickerDialog.show();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Panels are hidden after the dialog attempt, whether the dialog was shown, skipped,
            // or threw.
            activity.hidePanels();
        }
    }

    @Override
    public void onCancel() {
        switch (mode) {
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }

}
