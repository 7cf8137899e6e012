/*
 * A single seek bar listener for three targets, chosen by type. With type 0 it drives the radial
 * size of a GradientPickerDialog. With type 1 it forwards progress to a ColorPickerHuePicker's
 * callback. Any other type passes progress to a ColorPickerOpacityPicker. The target is cast
 * according to type, so a mismatched pair throws ClassCastException on the first event.
 */
package app.colorpicker;

import android.view.KeyEvent;
import android.widget.SeekBar;

import com.sk.thumbnailmaker.view.scrollView.ColorPickerHuePicker;
import com.sk.thumbnailmaker.view.solidcolor.ColorPickerOpacityPicker;

import qa.ColorPickerCallback;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Also chooses the target's class; only types 0 and 1 react to touch start and stop.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public SeekBarListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void handleStart(final SeekBar seekBar) {
    }

    private final void handleStop(final SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress,
                                        final boolean fromUser) {
        switch (type) {
            case 0:
                GradientPickerDialog dialog = (GradientPickerDialog) target;
                // The raw progress is stored as well as the scale derived from it; the scale
                // depends on the preview image's size.
                dialog.radialProgress = progress;
                if (dialog.previewImage != null) {
                    dialog.radialScale = GradientPickerDialog.computeBrushSize(progress,
						dialog.previewImage.getWidth(), dialog.previewImage.getHeight());
                } else {
                    // With no preview image yet, the scale stays at 1 whatever the progress is.
                    dialog.radialScale = 1f; // fallback
                }
                // Runs after both fields are set, so the preview uses the new scale.
                dialog.refreshPreview();
                break;
            case 1:
                ColorPickerHuePicker huePicker = (ColorPickerHuePicker) target;
                final ColorPickerCallback listeners = huePicker.listener;
                if (listeners != null) {
                    // In live mode each move is only a preview and the value is committed when the
                    // touch ends; otherwise every change is committed at once.
                    if (huePicker.liveUpdate) {
                        listeners.onPreviewChanged(progress);
                    } else {
                        listeners.onValueChanged(progress);
                    }
                }
                break;
            default:
                ((ColorPickerOpacityPicker) target).setOp(progress);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        switch (type) {
            case 0:
                GradientPickerDialog dialog = (GradientPickerDialog) target;
                // While the thumb is held, both scroll views stop scrolling and the recycler's
                // layout is frozen; onStopTrackingTouch undoes each one.
                if (dialog.gradientScrollView != null) {
                    dialog.gradientScrollView.setScrollDisabled(true);
                }

                if (dialog.colorScrollView != null) {
                    dialog.colorScrollView.setScrollDisabled(true);
                }

                if (dialog.gradientRecycler != null) {
                    // setLayoutFrozen(true) here is undone by suppressLayout(false) when the touch
                    // ends.
                    dialog.gradientRecycler.setLayoutFrozen(true);
                }
                break;
            case 1:
                final ColorPickerHuePicker huePicker = (ColorPickerHuePicker) target;
                final ColorPickerCallback listeners = huePicker.listener;
                if (listeners != null) {
                    // Tracking start is reported whether or not live mode is on.
                    listeners.onTrackingStarted();
                }
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        switch (type) {
            case 0:
                GradientPickerDialog dialog = (GradientPickerDialog) target;
                // Each guard matches one in onStartTrackingTouch, so a view that was null then is
                // skipped here too.
                if (dialog.gradientScrollView != null) {
                    dialog.gradientScrollView.setScrollDisabled(false);
                }

                if (dialog.colorScrollView != null) {
                    dialog.colorScrollView.setScrollDisabled(false);
                }
                if (dialog.gradientRecycler != null) {
                    dialog.gradientRecycler.suppressLayout(false);
                }
                break;
            case 1:
                final ColorPickerHuePicker huePicker = (ColorPickerHuePicker) target;
                // Only live mode commits here, taking the final position from the seek bar;
                // outside live mode onProgressChanged has already committed every value.
                if (huePicker.liveUpdate) {
                    final int progress = seekBar.getProgress();
                    final ColorPickerCallback listeners = huePicker.listener;
                    if (listeners != null) {
                        listeners.onValueChanged(progress);
                    }
                }
                break;
        }


    }

}
