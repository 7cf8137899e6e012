package app.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Global layout callback for GradientPickerDialog that waits until views have a size, with two
 * modes. Mode 0 measures the preview image once: it sets the center to half the width and height,
 * derives radialScale from computeBrushSize and then unregisters itself. Any other mode waits
 * until the rotation button has a size and a bitmap exists. It then records that size, scales the
 * bitmap to fit the shorter side, centers it by adding a translation to rotationMatrix and shows
 * the result.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final GradientPickerDialog dialog;

    public LayoutListener(GradientPickerDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // Mode 0 measures the preview center and scale; any other mode fits the rotation bitmap into its view.
    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                GradientPickerDialog dialog = this.dialog;
                // && binds tighter than ||, so this branch runs when both centers are already set
                // or when there is no preview image; the listener then stays registered.
                if (dialog.previewCenterX != -1 && dialog.previewCenterY != -1 || dialog.previewImage == null) {
                    dialog.radialScale = 1.0f;
                } else {
                    dialog.previewCenterX = dialog.previewImage.getWidth() / 2;

                    dialog.previewCenterY = dialog.previewImage.getHeight() / 2;

                    // The scale comes from computeBrushSize, given the constant 19 and the
                    // measured width and height.
                    dialog.radialScale = GradientPickerDialog.computeBrushSize(19, dialog.previewImage.getWidth(), dialog.previewImage.getHeight());

                    // Removing the listener makes the measurement run only once.
                    dialog.previewImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
            default:
                GradientPickerDialog picker = this.dialog;
                // A zero size means the button has not been measured yet. Once both sizes are set,
                // later layout passes skip this block, even though the listener is not removed.
                if (picker.rotationHeight == 0 || picker.rotationWidth == 0) {
                    ImageView rotationButton = picker.rotationButton;
                    if (rotationButton != null && picker.rotationBitmap != null && rotationButton.getWidth() > 0 && picker.rotationButton.getHeight() > 0) {
                        picker.rotationHeight = picker.rotationButton.getHeight();

                        picker.rotationWidth = picker.rotationButton.getWidth();

                        Matrix scaleMatrix = new Matrix();
                        // Both operands are int, so each factor is the whole-number quotient. For
                        // example, a 300x250 button and a 100x100 bitmap give min 250 and a scale
                        // of 2.
                        scaleMatrix.postScale(
                                Math.min(picker.rotationWidth, picker.rotationHeight) / picker.rotationBitmap.getWidth(),
                                Math.min(picker.rotationWidth, picker.rotationHeight) / picker.rotationBitmap.getHeight()
                        );

                        // createBitmap with the matrix returns the scaled copy; false turns off
                        // bitmap filtering.
                        picker.tempBitmap = Bitmap.createBitmap(
                                picker.rotationBitmap,
                                0,
                                0,
                                picker.rotationBitmap.getWidth(),
                                picker.rotationBitmap.getHeight(),
                                scaleMatrix,
                                false
                        );

                        Bitmap scaled = picker.tempBitmap;
                        if (scaled != null && !scaled.isRecycled()) {
                            GradientPickerDialog xOwner = this.dialog;
                            // These offsets center the scaled bitmap in the button. For example, a
                            // 300x200 view with a 200x200 bitmap gives x 50 and y 0.
                            float x = xOwner.rotationWidth / 2.0f - xOwner.tempBitmap.getWidth() / 2.0f;
                            GradientPickerDialog yOwner = this.dialog;
                            float y = yOwner.rotationHeight / 2.0f - yOwner.tempBitmap.getHeight() / 2.0f;
                            GradientPickerDialog matrixOwner = this.dialog;
                            if (matrixOwner.rotationButton != null) {
                                Matrix matrix = matrixOwner.rotationMatrix;
                                if (matrix != null) {
                                    // postTranslate applies after any rotation already in the
                                    // matrix, so that rotation is kept.
                                    matrix.postTranslate(x, y);
                                    this.dialog.rotationButton.setImageBitmap(this.dialog.tempBitmap);
                                    this.dialog.rotationButton.setImageMatrix(this.dialog.rotationMatrix);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
