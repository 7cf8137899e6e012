/*
 * Applies a color chosen from a picker list to the editor; mode, fixed at construction, picks what
 * is colored: 2 is the stroke of text stickers, 3 the text color, and any other mode the color
 * passed to activity.applyColor. Each call records the target in activity.colorTarget, then acts
 * on position: 0 applies value and hides the options, 1 shows the options, 2 opens a
 * ColorPickerDialog seeded with the last color, and 3 applies like 0 in every mode except 3. In
 * modes 2 and 3 only StickerTextView children of stickerContainer whose border is visible are
 * changed, and each change is recorded through recordChange.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.colorpicker2.ColorPickerDialog;
import app.imagepicker.OutsideTouchListener;
import app.sticker.StickerTextView;

import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import thumbnail.image.AdConfigHolder;

public final class ThumbnailCallback implements OutsideTouchListener {
    /**
     * ThumbnailTask creates instances with 0 and 1 for the shader lists, 2 for stroke, 3 for text
     * and 4 for shadow colors, so 0, 1 and 4 share the default branch.
     */
    public final int mode;
    public final ThumbnailActivity activity;

    public ThumbnailCallback(ThumbnailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int position, int value) {
        int mode = this.mode;
        ThumbnailActivity activity = this.activity;
        switch (mode) {
            case 2: {
                // Written before the position checks, so even an unhandled position such as 5
                // leaves colorTarget at 2.
                activity.colorTarget = 2;
                if(position == 0) {
                    activity.hideColorOptions();
                    ViewGroup group = ThumbnailActivity.stickerContainer;
                    // stickerContainer is static and may be null; then position 0 only hides the
                    // options.
                    if (group != null) {
                        int childCount = group.getChildCount();
                        for(int i = 0; i < childCount; ++i) {
                            View child = ThumbnailActivity.stickerContainer.getChildAt(i);
                            if(child instanceof StickerTextView) {
                                // Each bordered sticker gets its own recordChange call, so two
                                // bordered stickers record two changes.
                                if(((StickerTextView)child).getBorderVisibility() == true) {
                                    ((StickerTextView)child).setStrokeColor(value);
                                    activity.recordChange();
                                }
                            }
                        }
                    }
                } else if(position == 1) activity.showColorOptions();
                else if(position == 2) {
                    try {
                        // The dialog is stored on the activity and given the activity as callback,
                        // so the chosen color goes back there rather than to this object.
                        activity.colorPickerDialog = ColorPickerDialog.create(activity);
                        // The dialog is shown only when AdConfigHolder.isActivityAlive accepts the
                        // activity and create returned a dialog.
                        if(AdConfigHolder.isActivityAlive(activity) && activity.colorPickerDialog != null) {
                            activity.colorPickerDialog.callback = activity;
                            activity.colorPickerDialog.setCancelable(false);
                            // When lastStrokeColor is -1, pendingHue is left at whatever the
                            // dialog starts with.
                            if(activity.lastStrokeColor != -1) activity.colorPickerDialog.pendingHue = activity.lastStrokeColor;
                            activity.colorPickerDialog.show();
                        }
                    } catch (Throwable e) {e.printStackTrace();}
                    // Reached even when the dialog failed to open, since any Throwable above is
                    // printed and swallowed, so the options close in every case.
                    activity.hideColorOptions();
                } else if(position == 3) {
                    activity.hideColorOptions();
                    ViewGroup group = ThumbnailActivity.stickerContainer;
                    if (group != null) {
                        int childCount = group.getChildCount();
                        for(int i = 0; i < childCount; ++i) {
                            View child = ThumbnailActivity.stickerContainer.getChildAt(i);
                            if(child instanceof StickerTextView) {
                                if(((StickerTextView)child).getBorderVisibility() == true) {
                                    ((StickerTextView)child).setStrokeColor(value);
                                    activity.recordChange();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Text mode writes 1 to colorTarget.
                activity.colorTarget = 1;
                if(position == 0) {
                    activity.hideColorOptions();
                    ViewGroup group = ThumbnailActivity.stickerContainer;
                    if (group != null) {
                        int childCount = group.getChildCount();
                        for(int i = 0; i < childCount; ++i) {
                            View child = ThumbnailActivity.stickerContainer.getChildAt(i);
                            if(child instanceof StickerTextView) {
                                // For bordered text stickers the pattern is switched off before
                                // the solid color is set, then one change is recorded per sticker.
                                if(((StickerTextView)child).getBorderVisibility() == true) {
                                    ((StickerTextView)child).textView.setPatternOff(0);
                                    ((StickerTextView)child).setTextColor(value);
                                    activity.recordChange();
                                }
                            }
                        }
                    }
                } else if(position == 1) activity.showColorOptions();
                else if(position == 2) {
                    try {
                        activity.colorPickerDialog = ColorPickerDialog.create(activity);
                        if(AdConfigHolder.isActivityAlive(activity) && activity.colorPickerDialog != null) {
                            activity.colorPickerDialog.callback = activity;
                            activity.colorPickerDialog.setCancelable(false);
                            if(activity.lastTextColor != -1) activity.colorPickerDialog.pendingHue = activity.lastTextColor;
                            activity.colorPickerDialog.show();
                        }
                    } catch (Throwable e) {e.printStackTrace();}
                    activity.hideColorOptions();
                }
                // Text mode has no position 3 branch, so position 3 only sets colorTarget.
                return;
            }
            default: {
                // Modes other than 2 and 3 set colorTarget to 3 and hand the value to
                // activity.applyColor instead of walking the stickers.
                activity.colorTarget = 3;
                if(position == 0) {
                    activity.hideColorOptions();
                    activity.applyColor(value);
                } else if(position == 1) activity.showColorOptions();
                else if(position == 2) {
                    try {
                        activity.colorPickerDialog = ColorPickerDialog.create(activity);
                        if(AdConfigHolder.isActivityAlive(activity) && activity.colorPickerDialog != null) {
                            activity.colorPickerDialog.callback = activity;
                            activity.colorPickerDialog.setCancelable(false);
                            // Seeded from lastColor here, not from the stroke or text color.
                            if(activity.lastColor != -1) activity.colorPickerDialog.pendingHue = activity.lastColor;
                            activity.colorPickerDialog.show();
                        }
                    } catch (Throwable e) {e.printStackTrace();}
                    activity.hideColorOptions();
                } else if(position == 3) {
                    activity.hideColorOptions();
                    activity.applyColor(value);
                }
                return;
            }
        }
    }
}
