/*
 * Turns the text typed into a dialog into a styled text sticker on the editor layout. Input that
 * is blank after trimming only shows a toast and leaves the dialog open. Otherwise the text, with
 * newlines replaced by spaces, goes into a fresh StickerStyle. In editing mode the style is
 * applied to each StickerTextView whose border is visible. In other modes a new centred sticker is
 * added. Both paths then reveal the text controls panel, call the activity's onTextAdded and
 * dismiss the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.imageutil.ImageUtils;
import app.sticker.StickerStyle;
import app.sticker.StickerTextView;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;
import com.sk.thumbnailmaker.view.AutoFitEditText;
import thumbnail.image.ImageConstants;

/**
 * Holds the activity, the dialog's input field, an optional style to copy from when editing, and
 * the dialog to close on success.
 */
public final class AddTextClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    public final AutoFitEditText editText;
    public final StickerStyle styleInfo;
    public final Dialog dialog;

    public AddTextClickListener(ThumbnailActivity activity, AutoFitEditText editText, StickerStyle styleInfo, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.styleInfo = styleInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ThumbnailActivity activity = this.activity;
        // The trim is only for this check, so whitespace-only input counts as empty and falls
        // through to the toast.
        if (this.editText.getText().toString().trim().length() > 0) {
            // The stored text is not trimmed, and each newline becomes a space, so "Hello\nWorld"
            // becomes "Hello World".
            String textValue = this.editText.getText().toString().replace("\n", " ");
            StickerStyle info = new StickerStyle();
            // The activity's isEditingText flag chooses between restyling existing stickers and
            // creating a new one.
            if (activity.isEditingText) {
                info.text = textValue;
                try {
                    StickerStyle referenceInfo = this.styleInfo;
                    // When a reference style exists, every styling and size field is copied, so an
                    // edit keeps the look, rotation and box of the existing sticker.
                    if (referenceInfo != null) {
                        info.fontName = referenceInfo.fontName;
                        info.textColor = referenceInfo.textColor;
                        info.textAlpha = referenceInfo.textAlpha;
                        info.shadowColor = referenceInfo.shadowColor;
                        info.shadowSize = referenceInfo.shadowSize;
                        info.bgColor = referenceInfo.bgColor;
                        info.bgDrawable = referenceInfo.bgDrawable;
                        info.bgAlpha = referenceInfo.bgAlpha;
                        info.rotation = referenceInfo.rotation;
                        // The position is always cleared, never copied.
                        info.position = "";
                        info.posX = referenceInfo.posX;
                        info.posY = referenceInfo.posY;
                        info.width = referenceInfo.width;
                        info.height = referenceInfo.height;
                        info.textGradientType = referenceInfo.textGradientType;
                        info.textGradientOn = referenceInfo.textGradientOn;
                        info.textGradientHorizontal = referenceInfo.textGradientHorizontal;
                        info.textGradientOrientation = referenceInfo.textGradientOrientation;
                        info.textGradientRadius = referenceInfo.textGradientRadius;
                        info.textGradientAngle = referenceInfo.textGradientAngle;
                        info.textGradientColors = referenceInfo.textGradientColors;
                        info.patternOn = referenceInfo.patternOn;
                        info.patternPath = referenceInfo.patternPath;
                    } else {
                        info.fontName = activity.defaultImagePath;
                        info.textColor = Color.BLACK;
                        info.textAlpha = 100;
                        info.shadowColor = 0;
                        info.shadowSize = 0;
                        info.bgColor = Color.BLACK;
                        info.bgDrawable = "0";
                        info.bgAlpha = 0;
                        info.rotation = 0.0f;
                        info.position = "";
                        // Puts the 200dp box at the centre. For example, a layout 1080px wide with
                        // dpToPx(100) = 300 gives posX 540 - 300 = 240.
                        info.posX = (ThumbnailActivity.editorLayout.getWidth() / 2) - ImageUtils.dpToPx(100.0f, activity);
                        info.posY = (ThumbnailActivity.editorLayout.getHeight() / 2) - ImageUtils.dpToPx(100.0f, activity);
                        info.width = ImageUtils.dpToPx(200.0f, activity);
                        info.height = ImageUtils.dpToPx(200.0f, activity);
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                    info.fontName = activity.defaultImagePath;
                    info.textColor = Color.BLACK;
                    info.textAlpha = 100;
                    info.shadowColor = 0;
                    info.shadowSize = 0;
                    info.bgColor = Color.BLACK;
                    info.bgDrawable = "0";
                    info.bgAlpha = 0;
                    info.rotation = 0.0f;
                    info.position = "";
                    info.posX = (ThumbnailActivity.editorLayout.getWidth() / 2) - ImageUtils.dpToPx(100.0f, activity);
                    info.posY = (ThumbnailActivity.editorLayout.getHeight() / 2) - ImageUtils.dpToPx(100.0f, activity);
                    info.width = ImageUtils.dpToPx(200.0f, activity);
                    info.height = ImageUtils.dpToPx(200.0f, activity);
                }
                // The style goes to every StickerTextView whose border is visible, not only the
                // first one found.
                int childCount = ThumbnailActivity.editorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = ThumbnailActivity.editorLayout.getChildAt(i);
                    if ((childView instanceof StickerTextView)) {
                        StickerTextView textView = (StickerTextView) childView;
                        if (textView.getBorderVisibility()) {
                            textView.applyTextInfo(info);
                            textView.setBorderVisibility(true);
                            // The flag is cleared only when at least one bordered text view was
                            // updated. If none matched, the activity stays in editing mode.
                            activity.isEditingText = false;
                        }
                    }
                }
            } else {
                info.text = textValue;
                info.fontName = activity.defaultImagePath;
                info.textColor = Color.BLACK;
                info.textAlpha = 100;
                info.shadowColor = 0;
                info.shadowSize = 0;
                info.bgColor = Color.BLACK;
                info.bgDrawable = "0";
                info.bgAlpha = 0;
                info.rotation = 0.0f;
                info.position = "";
                info.posX = (ThumbnailActivity.editorLayout.getWidth() / 2) - ImageUtils.dpToPx(100.0f, activity);
                info.posY = (ThumbnailActivity.editorLayout.getHeight() / 2) - ImageUtils.dpToPx(100.0f, activity);
                info.width = ImageUtils.dpToPx(200.0f, activity);
                info.height = ImageUtils.dpToPx(200.0f, activity);
                try {
                    // The seek bars are reset to match the default style: opacity 100, shadow 0
                    // and colour alpha 255.
                    activity.opacitySeekBar.setProgress(100);
                    activity.shadowSeekBar.setProgress(0);
                    activity.colorAlphaSeekBar.setProgress(255);
                    StickerTextView newTextView = new StickerTextView(activity);
                    // The view is attached to the editor layout before the style is applied and
                    // before it gets an id and a listener.
                    ThumbnailActivity.editorLayout.addView(newTextView);
                    newTextView.applyTextInfo(info);
                    int lastViewId = ImageConstants.lastViewId;
                    // The id comes from View.generateViewId, so each added sticker gets an id
                    // unique among generated ids.
                    newTextView.setId(View.generateViewId());
                    // The activity receives this sticker's change callbacks.
                    newTextView.changeListener = activity;
                    // The new sticker is shown with its border, which is the state the editing
                    // branch looks for on the next edit.
                    newTextView.setBorderVisibility(true);
                } catch (ArrayIndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                }
            }
            // The panel animates in only when it was hidden.
            if (activity.textControlsLayout.getVisibility() == View.GONE) {
                activity.textControlsLayout.setVisibility(View.VISIBLE);
                activity.textControlsLayout.startAnimation(activity.panelAnimation);
            }
            // onTextAdded runs on both the edit path and the add path, before the dialog closes.
            activity.onTextAdded();
            this.dialog.dismiss();
        } else {
            // The toast uses the activity as its context, and the dialog is deliberately left open
            // so the user can type again.
            Toast.makeText(activity, "Please enter text here.", Toast.LENGTH_SHORT).show();
        }
    }
}
