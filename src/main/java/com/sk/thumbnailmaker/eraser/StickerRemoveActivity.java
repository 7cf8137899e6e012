/*
 * Runs an image editing screen built around an EraseImageView, where the user switches between
 * auto, erase, lasso, restore and zoom tools and then saves the cut-out result. onCreate binds the
 * views, makes this activity the click listener, wires the seek bars to EraserSeekBarListener and
 * posts a TaskDispatcher one second later. onClick sends each tool choice through selectTool and
 * resetToolButtons, which swap the visible seek-bar row and the highlight, and then sets a numeric
 * drawing mode on eraserView. Undo and redo run SaveImageRunnable on a new thread behind a
 * non-cancelable progress dialog. Saving crops, scales and masks the canvas bitmap and hands it to
 * a single-thread executor. Several fields are static, so bgIndex, the target size, shader and the
 * two static bitmaps are shared by every instance of the activity.
 */
package com.sk.thumbnailmaker.eraser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.BaseActivity;

import app.callbacks.MultiplexCallback;
import app.dispatch.TaskDispatcher;
import eraser.CancelDialogListener;
import erasetools.ConfirmDialogListener;
import eraser.DragTouchListener;
import eraser.EraseImageView;
import eraser.EraserCursorView;
import eraser.EraserSeekBarListener;
import eraser.StickerAnimationListener;
import eraser.TwoPointerGestureHandler;
import eraser.TouchGestureListener;
import eraser.SaveImageRunnable;
import app.imageutil.ImageUtils;
import app.inapp.DispatchRunnable2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Every view field is public, and the listener classes built with this activity as an argument
 * receive the instance itself.
 */
public class StickerRemoveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All of these are bound in onCreate. resetToolButtons gives the five tool buttons their plain
     * icon, and onClick switches the chosen tool's button to its "slated" icon.
     */
    public ImageButton backButton, saveButton, bgButton, upButton,
            brushButton, zoomButton, autoButton, lassoButton, eraseButton, restoreButton,
            undoButton, redoButton;
    /**
     * restoreIndicator is visible only while the restore tool is selected. backgroundImageView
     * shows the tiled backdrop chosen with the background button.
     */
    public ImageView restoreIndicator, backgroundImageView;
    public ProgressDialog progressDialog;
    /**
     * Both start at 0: only targetHeight has an initializer, but a static int defaults to 0
     * anyway. Save scales the final bitmap to exactly this size, so both must be positive before
     * save runs.
     */
    public static int targetWidth, targetHeight = 0;

    /**
     * When true, picking a tool shows a description hint. onCreate sets it to false, and the hide
     * path of toggleBottomPanel only acts while it is false.
     */
    public boolean hintsEnabled = true;
    public Animation slideUpAnimation, slideDownAnimation, scaleAnimation;

    /**
     * Each background tap replaces bgSourceBitmap with the avatar loaded from the drawable just
     * shown. finalBitmap holds the latest save result. Both are static, so they outlive this
     * activity instance.
     */
    public static Bitmap bgSourceBitmap, finalBitmap;

    public int intentId;

    public Typeface typeface;

    public TextView headerText, descriptionText, autoTextView, lassoTextView, eraseTextView,
            restoreTextView, zoomTextView, autoLabel, lassoLabel, eraseLabel, restoreLabel, zoomLabel;
    public SeekBar offsetSeekBar, radiusSeekBar, thresholdSeekBar, offsetSeekBar1, offsetSeekBar2;

    public RelativeLayout upArrowLayout, upLayout, downButtonsLayout, downLayout,
            offsetSeekBarLayout, seekContainerLayout, autoBtnLayout,
            eraseBtnLayout, restoreBtnLayout, lassoBtnLayout, mainLayout,
            autoLayout, bwLayout, lassoLayout, descLayout, colorLayout, insideCutLayout,
            outsideCutLayout;

    public TextView undoText, redoText;

    public LinearLayout thresholdSeekLayout, offsetSeekLayout, lassoCutLayout;

    public EraseImageView eraserView;
    /**
     * Used as the mask source by ImageUtils.applyMask on the cropped result during save.
     */
    public Bitmap overlayBitmap;

    /**
     * Full display width, and display height less 120dp, both set in onCreate. Every tiled
     * background is built at this size.
     */
    public int screenWidth, canvasHeight;

    /**
     * The backdrop that the next background tap shows, cycling through 1 to 6. onCreate resets it
     * to 1.
     */
    public static int bgIndex = 1;

    public boolean busy = false;
    /**
     * The executor has one worker thread, so tasks run one at a time in the order they were
     * submitted. The dispatch task submitted during save therefore starts only after the save task
     * ends.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public EraserCursorView helper;

    /**
     * In both arrays the index order is auto, erase, restore, lasso, zoom, as filled in onCreate.
     */
    public final View[] btnLayouts = new View[5];
    public final View[] btnIndicators = new View[5];
    public static BitmapShader shader;

    /**
     * If set, onDestroy recycles it and clears the field.
     */
    public Bitmap cachedBitmap = null;

    /**
     * Does nothing if showProgress has never run, because progressDialog starts as null.
     */
    public final void dismissProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Returns all five tools to the unselected look: plain icons and white text on both label
     * sets. Each caller then applies its own highlight, so this call must come before the
     * highlight or it would undo it.
     */
    public final void resetToolButtons() {
        autoButton.setBackgroundResource(R.drawable.ic_auto);
        lassoButton.setBackgroundResource(R.drawable.ic_extract);
        eraseButton.setBackgroundResource(R.drawable.ic_manual);
        restoreButton.setBackgroundResource(R.drawable.ic_restore);
        zoomButton.setBackgroundResource(R.drawable.ic_zoom);

        autoLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
        lassoLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
        eraseLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
        restoreLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
        zoomLabel.setTextColor(ContextCompat.getColor(this, R.color.white));

        autoTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        lassoTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        eraseTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        restoreTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        zoomTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Expects the lay_* container id of a tool, not the button id. It shows the option row for
     * that tool: erase and restore share offsetSeekBar, auto syncs offsetSeekBar1 and shows the
     * threshold row, lasso syncs offsetSeekBar2 and shows the cut row, and zoom hides all three
     * rows.
     */
    public final void selectTool(int id) {
        if (id == R.id.lay_erase_btn) {
            // The seek bar shows the offset shifted by 150. An offset of -50 appears as progress
            // 100, and an offset of 0 as 150.
            offsetSeekBar.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.erase));
        }

        if (id == R.id.lay_auto_btn) {
            offsetSeekBar1.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.VISIBLE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.auto));
        }

        if (id == R.id.lay_lasso_btn) {
            offsetSeekBar2.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.VISIBLE);
            headerText.setText(getResources().getString(R.string.lasso));
        }

        if (id == R.id.lay_restore_btn) {
            offsetSeekBar.setProgress(eraserView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.restore));
        }

        // Zoom hides the option rows but leaves every seek bar's progress as it was.
        if (id == R.id.lay_zoom_btn) {
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoCutLayout.setVisibility(View.GONE);
            headerText.setText(getResources().getString(R.string.zoom));
        }

        // This is checked apart from the chain above so that every tool other than restore hides
        // the indicator.
        if (id == R.id.lay_restore_btn) {
            restoreIndicator.setVisibility(View.VISIBLE);
        } else {
            restoreIndicator.setVisibility(View.GONE);
        }

        // Every tool except zoom passes mainLayout's current horizontal scale to
        // eraserView.updateScale. A pinch-zoom made with the zoom tool therefore reaches the
        // eraser only when a drawing tool is picked again.
        if (id != R.id.lay_zoom_btn) {
            eraserView.updateScale(mainLayout.getScaleX());
        }
    }

    /**
     * true slides the panel up and false slides it down. StickerAnimationListener gets 0 for up and
     * 1 for down.
     */
    public final void toggleBottomPanel(boolean show) {
        if (show) {
            // The panel is animated in only when it is not already visible, so repeated taps on
            // the up button do not restart the slide.
            if (upLayout.getVisibility() != View.VISIBLE) {
                upLayout.setVisibility(View.VISIBLE);
                upLayout.startAnimation(slideUpAnimation);
                slideUpAnimation.setAnimationListener(new StickerAnimationListener(this, 0));
            }
        } else {
            // While hints are enabled the hide path does nothing. This method never changes the
            // visibility itself; it only starts the slide-down animation and sets its listener.
            if (!hintsEnabled && upLayout.getVisibility() == View.VISIBLE) {
                upLayout.startAnimation(slideDownAnimation);
                slideDownAnimation.setAnimationListener(new StickerAnimationListener(this, 1));
            }
        }
    }

    /**
     * Shows an indeterminate dialog whose message is the string resource followed by "...". The
     * user cannot cancel it, so it stays up until dismissProgress or another dismiss call.
     */
    public final void showProgress(int id, String title) {
        progressDialog = ProgressDialog.show(this, title, getString(id) + "...", true);
        progressDialog.setCancelable(false);
    }

    @Override
    public final void onBackPressed() {
        // In this confirm-exit dialog the "yes" label sits on the negative button and goes to
        // ConfirmDialogListener. The "no" label sits on the positive button and goes to
        // CancelDialogListener.
        Dialog alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog).setTitle(getResources().getString(R.string.alert)).setIcon(R.mipmap.ic_launcher).setMessage(getResources().getString(R.string.exit_cut_page)).setNegativeButton(getResources().getString(R.string.yes), new ConfirmDialogListener(0, this)).setPositiveButton(getResources().getString(R.string.no), new CancelDialogListener(0)).create();
        // The window animation is set before show() so that it applies to the opening transition.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Until eraserView is set, only the back button is handled; every other click just shows
        // the import warning toast.
        if (this.eraserView == null && v.getId() != R.id.btn_back) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
        } else {
            switch (v.getId()) {
                // The button, its row and its indicator all share one handler. The id that was
                // clicked decides whether the bottom panel closes.
                case R.id.btn_auto:
                case R.id.rel_auto_btn:
                case R.id.auto_btn_lay1:
                    int id = v.getId();
                    selectTool(R.id.lay_auto_btn);
                    resetToolButtons();
                    autoButton.setBackgroundResource(R.drawable.ic_slated_auto);
                    autoLabel.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    autoTextView.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    eraserView.setTouchEnabled(true);
                    // Removing the drag listener that the zoom tool installs hands touches back to
                    // eraserView.
                    mainLayout.setOnTouchListener(null);
                    // The mode numbers passed to eraserView are auto 2, erase 1, lasso 3, restore
                    // 4 and zoom 0.
                    eraserView.setMODE(2);
                    eraserView.invalidate();
                    // A tap on the indicator leaves the bottom panel open, while a tap on the
                    // button or its row asks it to hide.
                    if (id != R.id.auto_btn_lay1) {
                        toggleBottomPanel(false);
                        return;
                    }
                    return;
                case R.id.btn_back:
                    onBackPressed();
                    return;
                case R.id.btn_bg:
                    // Each tap shows the drawable for the current index, puts the next drawable on
                    // the button and advances the index. From onCreate's index 1, the first tap
                    // shows tbg1, puts tbg2 on the button and sets the index to 2. At 6 the tap
                    // shows tbg and wraps to 1. Values outside 1 to 6 do nothing.
                    if (bgIndex == 1) {
                        bgIndex = 2;
                        // Clearing first drops the view's reference to the old tiled bitmap before
                        // the next full-screen one is created.
                        backgroundImageView.setImageBitmap(null);
                        backgroundImageView.setImageBitmap(ImageUtils.createTiledBitmap(this, R.drawable.tbg1, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg2);
                        bgSourceBitmap = ImageUtils.loadCircleAvatar(this, R.drawable.tbg1);
                        return;
                    } else if (bgIndex == 2) {
                        bgIndex = 3;
                        backgroundImageView.setImageBitmap(null);
                        backgroundImageView.setImageBitmap(ImageUtils.createTiledBitmap(this, R.drawable.tbg2, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg3);
                        bgSourceBitmap = ImageUtils.loadCircleAvatar(this, R.drawable.tbg2);
                        return;
                    } else if (bgIndex == 3) {
                        bgIndex = 4;
                        backgroundImageView.setImageBitmap(null);
                        backgroundImageView.setImageBitmap(ImageUtils.createTiledBitmap(this, R.drawable.tbg3, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg4);
                        bgSourceBitmap = ImageUtils.loadCircleAvatar(this, R.drawable.tbg3);
                        return;
                    } else if (bgIndex == 4) {
                        bgIndex = 5;
                        backgroundImageView.setImageBitmap(null);
                        backgroundImageView.setImageBitmap(ImageUtils.createTiledBitmap(this, R.drawable.tbg4, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg5);
                        bgSourceBitmap = ImageUtils.loadCircleAvatar(this, R.drawable.tbg4);
                        return;
                    } else if (bgIndex == 5) {
                        bgIndex = 6;
                        backgroundImageView.setImageBitmap(null);
                        backgroundImageView.setImageBitmap(ImageUtils.createTiledBitmap(this, R.drawable.tbg5, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg);
                        bgSourceBitmap = ImageUtils.loadCircleAvatar(this, R.drawable.tbg5);
                        return;
                    } else if (bgIndex == 6) {
                        bgIndex = 1;
                        backgroundImageView.setImageBitmap(null);
                        backgroundImageView.setImageBitmap(ImageUtils.createTiledBitmap(this, R.drawable.tbg, screenWidth, canvasHeight));
                        bgButton.setBackgroundResource(R.drawable.tbg1);
                        bgSourceBitmap = ImageUtils.loadCircleAvatar(this, R.drawable.tbg);
                        return;
                    } else {
                        return;
                    }
                case R.id.btn_brush:
                    // Flips the brush shape and sets brushChanged so eraserView knows the shape
                    // was switched. The icon always shows the shape the next tap will pick.
                    if (eraserView.squareBrush) {
                        eraserView.squareBrush = false;
                        eraserView.brushChanged = true;
                        brushButton.setBackgroundResource(R.drawable.ic_square);
                    } else {
                        eraserView.squareBrush = true;
                        eraserView.brushChanged = true;
                        brushButton.setBackgroundResource(R.drawable.ic_circles);
                    }
                    eraserView.invalidate();
                    return;
                case R.id.btn_erase:
                case R.id.rel_erase_btn:
                case R.id.erase_btn_lay1:
                    int id1 = v.getId();
                    selectTool(R.id.lay_erase_btn);
                    resetToolButtons();
                    eraseButton.setBackgroundResource(R.drawable.ic_slated_manual);
                    eraseLabel.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    eraseTextView.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    eraserView.setTouchEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    eraserView.setMODE(1);
                    eraserView.invalidate();
                    if (id1 != R.id.erase_btn_lay1) {
                        toggleBottomPanel(false);
                    }

                    // This hint branch hides the color hint and pops in the drag-color description
                    // with the scale animation. It runs only when hintsEnabled is true, and
                    // onCreate sets it to false.
                    if (hintsEnabled) {
                        colorLayout.setVisibility(View.GONE);
                        colorLayout.clearAnimation();
                        descriptionText.setText(getResources().getString(R.string.drag_color));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnimation);
                        eraseBtnLayout.clearAnimation();
                        return;
                    }
                    return;
                case R.id.btn_lasso:
                case R.id.rel_lasso_btn:
                case R.id.lasso_btn_lay1:
                    int id2 = v.getId();
                    // Lasso also reveals the offset bar container, as the inside and outside cut
                    // actions do.
                    offsetSeekBarLayout.setVisibility(View.VISIBLE);
                    selectTool(R.id.lay_lasso_btn);
                    resetToolButtons();
                    lassoButton.setBackgroundResource(R.drawable.ic_slated_extract);
                    lassoLabel.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    lassoTextView.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    eraserView.setTouchEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    eraserView.setMODE(3);
                    eraserView.invalidate();
                    if (id2 != R.id.lasso_btn_lay1) {
                        toggleBottomPanel(false);
                    }

                    if (hintsEnabled) {
                        lassoLayout.setVisibility(View.GONE);
                        lassoLayout.clearAnimation();
                        descriptionText.setText(getResources().getString(R.string.msg_draw_lasso));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnimation);
                        lassoBtnLayout.clearAnimation();
                        return;
                    }
                    return;
                case R.id.btn_redo:
                    // Redo passes 0 and undo passes 1 to SaveImageRunnable, which runs on a fresh
                    // thread. The blocking dialog is shown first, on the UI thread.
                    showProgress(R.string.redoing, "Redo");
                    new Thread(new SaveImageRunnable(this, 0)).start();
                    return;
                case R.id.btn_restore:
                case R.id.rel_restore_btn:
                case R.id.restore_btn_lay1:
                    int id3 = v.getId();
                    selectTool(R.id.lay_restore_btn);
                    resetToolButtons();
                    restoreButton.setBackgroundResource(R.drawable.ic_slated_restore);
                    restoreLabel.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    restoreTextView.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    eraserView.setTouchEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    eraserView.setMODE(4);
                    eraserView.invalidate();
                    if (id3 != R.id.restore_btn_lay1) {
                        toggleBottomPanel(false);
                    }

                    if (hintsEnabled) {
                        bwLayout.setVisibility(View.GONE);
                        bwLayout.clearAnimation();
                        descriptionText.setText(getResources().getString(R.string.drag_bw));
                        descLayout.setVisibility(View.VISIBLE);
                        descLayout.startAnimation(scaleAnimation);
                        restoreBtnLayout.clearAnimation();
                        return;
                    }
                    return;
                case R.id.btn_undo:
                    showProgress(R.string.undoing, "Undo");
                    new Thread(new SaveImageRunnable(this, 1)).start();
                    return;
                case R.id.btn_up:
                    toggleBottomPanel(true);
                    return;
                case R.id.btn_zoom:
                case R.id.rel_zoom_btn:
                case R.id.zoom_btn_lay1:
                    int id4 = v.getId();

                    // Drawing touches are switched off while zooming, and the drag listener below
                    // takes over mainLayout.
                    eraserView.setTouchEnabled(false);

                    // pinch-zoom and drag on the main canvas, scale kept between 0.5 and 8
                    DragTouchListener dragTouchListener = new DragTouchListener();
                    dragTouchListener.ifFeatureEnabled = -1;
                    dragTouchListener.gestureHandler = new TwoPointerGestureHandler(new TouchGestureListener(dragTouchListener));
                    dragTouchListener.maxScale = 8.0F;
                    dragTouchListener.minScale = 0.5F;
                    mainLayout.setOnTouchListener(dragTouchListener);

                    // selectTool skips updateScale for zoom, so the eraser keeps its previous
                    // scale until another tool is chosen.
                    selectTool(R.id.lay_zoom_btn);
                    resetToolButtons();
                    zoomButton.setBackgroundResource(R.drawable.ic_slated_zoom);
                    zoomLabel.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    zoomTextView.setTextColor(ContextCompat.getColor(this, R.color.select_new));
                    eraserView.setMODE(0);
                    eraserView.invalidate();
                    if (id4 != R.id.zoom_btn_lay1) {
                        toggleBottomPanel(false);
                        return;
                    }
                    return;
                // The inside cut commits the lasso path with true and the outside cut with false.
                // Both stop the hint animations on the two cut rows.
                case R.id.inside_cut_lay:
                    offsetSeekBarLayout.setVisibility(View.VISIBLE);
                    eraserView.commitPath(true);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    return;
                case R.id.outside_cut_lay:
                    offsetSeekBarLayout.setVisibility(View.VISIBLE);
                    eraserView.commitPath(false);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    return;
                case R.id.rel_down:
                    toggleBottomPanel(false);
                    return;
                case R.id.save_image_btn:

                    // A null result means there is nothing to save, so the activity simply closes.
                    finalBitmap = eraserView.getFinalBitmap();
                    if (finalBitmap != null) {
                        try {
                            // Worked example: extra is 42dp in pixels, which is 84 at density 2.
                            // With a 500 by 400 target, the bitmap is fitted into 1168 by 968, 84
                            // px are cut from every edge, and the rest is scaled to exactly 500 by
                            // 400 and masked with overlayBitmap.
                            int extra = ImageUtils.dpToPx(42.0F, this);
                            finalBitmap = ImageUtils.scaleToFit(finalBitmap, (targetWidth + extra) * 2, (targetHeight + extra) * 2);
                            // This crop needs the fitted bitmap to be more than twice extra in
                            // each dimension. Only OutOfMemoryError is caught below.
                            finalBitmap = Bitmap.createBitmap(finalBitmap, extra, extra, finalBitmap.getWidth() - extra * 2, finalBitmap.getHeight() - extra * 2);
                            finalBitmap = Bitmap.createScaledBitmap(finalBitmap, targetWidth, targetHeight, true);
                            Bitmap bitmap = ImageUtils.applyMask(overlayBitmap, finalBitmap);
                            finalBitmap = bitmap;
                            MultiplexCallback multiplexCallback = new MultiplexCallback(14, this);
                            // Both tasks go to the single-thread executor. The second task
                            // receives the first task's Future and the callback built with code
                            // 14, and it starts only once the first has finished.
                            Future savedPathFuture = executor.submit(new com.google.common.cache.a_2(this, 1, bitmap));
                            executor.submit(new DispatchRunnable2(this, savedPathFuture, multiplexCallback, 2));
                            return;
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            Toast.makeText(this, getResources().getString(R.string.memoryerror), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        finish();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eraser);
        if (getIntent() != null) {
            // getInt yields 0 when "id" is absent, but getExtras() itself must not return null
            // here.
            intentId = getIntent().getExtras().getInt("id");
        }

        // Each animation is loaded once and reused for every slide and every hint.
        this.slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        this.scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim);

        this.typeface = Typeface.createFromAsset(getAssets(), "font/Montserrat-Medium.ttf");
        this.upArrowLayout = findViewById(R.id.up_rel_arrow);
        this.autoLayout = findViewById(R.id.rel_auto);
        this.colorLayout = findViewById(R.id.rel_color);
        this.bwLayout = findViewById(R.id.rel_bw);
        this.lassoLayout = findViewById(R.id.rel_lasso);
        RelativeLayout zoomLayout = findViewById(R.id.rel_zoom);
        this.descLayout = findViewById(R.id.rel_desc);
        this.offsetSeekBarLayout = findViewById(R.id.offset_seekbar_lay);
        this.seekContainerLayout = findViewById(R.id.rel_seek_container);
        this.autoBtnLayout = findViewById(R.id.rel_auto_btn);
        this.eraseBtnLayout = findViewById(R.id.rel_erase_btn);
        this.restoreBtnLayout = findViewById(R.id.rel_restore_btn);
        this.lassoBtnLayout = findViewById(R.id.rel_lasso_btn);
        RelativeLayout zoomBtnLayout = findViewById(R.id.rel_zoom_btn);
        this.headerText = findViewById(R.id.headertext);
        this.descriptionText = findViewById(R.id.txt_desc);
        this.mainLayout = findViewById(R.id.main_rel);
        this.thresholdSeekLayout = findViewById(R.id.lay_threshold_seek);
        this.offsetSeekLayout = findViewById(R.id.lay_offset_seek);
        this.lassoCutLayout = findViewById(R.id.lay_lasso_cut);
        this.insideCutLayout = findViewById(R.id.inside_cut_lay);
        this.outsideCutLayout = findViewById(R.id.outside_cut_lay);
        this.undoButton = findViewById(R.id.btn_undo);
        this.redoButton = findViewById(R.id.btn_redo);
        this.upButton = findViewById(R.id.btn_up);
        this.upLayout = findViewById(R.id.rv_up);
        this.downButtonsLayout = findViewById(R.id.rel_down_btns);
        this.downLayout = findViewById(R.id.rel_down);
        this.autoButton = findViewById(R.id.btn_auto);
        this.eraseButton = findViewById(R.id.btn_erase);
        this.restoreButton = findViewById(R.id.btn_restore);
        this.lassoButton = findViewById(R.id.btn_lasso);
        this.zoomButton = findViewById(R.id.btn_zoom);
        this.backButton = findViewById(R.id.btn_back);
        this.saveButton = findViewById(R.id.save_image_btn);
        this.bgButton = findViewById(R.id.btn_bg);
        this.brushButton = findViewById(R.id.btn_brush);
        this.backgroundImageView = findViewById(R.id.tbg_img);
        this.undoText = findViewById(R.id.txt_undo);
        this.redoText = findViewById(R.id.txt_redo);
        // Only the primary buttons, the down row and the two cut rows register this listener here.
        // Undo and redo start disabled.
        this.upButton.setOnClickListener(this);
        this.downLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);
        this.undoButton.setEnabled(false);
        this.redoButton.setEnabled(false);
        this.saveButton.setOnClickListener(this);
        this.bgButton.setOnClickListener(this);
        this.eraseButton.setOnClickListener(this);
        this.autoButton.setOnClickListener(this);
        this.lassoButton.setOnClickListener(this);
        this.restoreButton.setOnClickListener(this);
        this.zoomButton.setOnClickListener(this);
        this.insideCutLayout.setOnClickListener(this);
        this.outsideCutLayout.setOnClickListener(this);
        // These are the containers whose ids selectTool expects, and the indicator rows, each
        // stored in tool order.
        this.btnLayouts[0] = findViewById(R.id.lay_auto_btn);
        this.btnLayouts[1] = findViewById(R.id.lay_erase_btn);
        this.btnLayouts[2] = findViewById(R.id.lay_restore_btn);
        this.btnLayouts[3] = findViewById(R.id.lay_lasso_btn);
        this.btnLayouts[4] = findViewById(R.id.lay_zoom_btn);
        this.btnIndicators[0] = findViewById(R.id.auto_btn_lay1);
        this.btnIndicators[1] = findViewById(R.id.erase_btn_lay1);
        this.btnIndicators[2] = findViewById(R.id.restore_btn_lay1);
        this.btnIndicators[3] = findViewById(R.id.lasso_btn_lay1);
        this.btnIndicators[4] = findViewById(R.id.zoom_btn_lay1);
        this.offsetSeekBar = findViewById(R.id.offset_seekbar);
        this.offsetSeekBar1 = findViewById(R.id.offset_seekbar1);
        this.offsetSeekBar2 = findViewById(R.id.offset_seekbar2);
        // The three offset bars share one listener built with 0, while radius uses 1 and threshold
        // uses 2.
        EraserSeekBarListener eraserSeekBarListener = new EraserSeekBarListener(this, 0);
        this.offsetSeekBar.setOnSeekBarChangeListener(eraserSeekBarListener);
        this.offsetSeekBar1.setOnSeekBarChangeListener(eraserSeekBarListener);
        this.offsetSeekBar2.setOnSeekBarChangeListener(eraserSeekBarListener);
        this.radiusSeekBar = findViewById(R.id.radius_seekbar);
        this.radiusSeekBar.setOnSeekBarChangeListener(new EraserSeekBarListener(this, 1));
        this.thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new EraserSeekBarListener(this, 2));
        TextView headerTextView = findViewById(R.id.headertext);
        headerTextView.setTypeface(this.typeface);
        TextView offsetDescriptionTextView = findViewById(R.id.txt_offset);
        offsetDescriptionTextView.setTypeface(this.typeface);
        TextView offsetDescriptionTextView1 = findViewById(R.id.txt_offset1);
        offsetDescriptionTextView1.setTypeface(this.typeface);
        TextView offsetDescriptionTextView2 = findViewById(R.id.txt_offset2);
        offsetDescriptionTextView2.setTypeface(this.typeface);
        TextView radiusDescriptionTextView = findViewById(R.id.txt_radius);
        radiusDescriptionTextView.setTypeface(this.typeface);
        TextView thresholdDescriptionTextView = findViewById(R.id.txt_threshold);
        thresholdDescriptionTextView.setTypeface(this.typeface);
        TextView insideDescriptionTextView = findViewById(R.id.txt_inside);
        insideDescriptionTextView.setTypeface(this.typeface);
        TextView outsideDescriptionTextView = findViewById(R.id.txt_outside);
        outsideDescriptionTextView.setTypeface(this.typeface);
        this.autoLabel = findViewById(R.id.txt_auto1);
        this.autoLabel.setTypeface(this.typeface);
        this.lassoLabel = findViewById(R.id.txt_lasso1);
        this.lassoLabel.setTypeface(this.typeface);
        this.eraseLabel = findViewById(R.id.txt_erase1);
        this.eraseLabel.setTypeface(this.typeface);
        this.restoreLabel = findViewById(R.id.txt_restore1);
        this.restoreLabel.setTypeface(this.typeface);
        this.zoomLabel = findViewById(R.id.txt_zoom1);
        this.zoomLabel.setTypeface(this.typeface);
        this.autoTextView = findViewById(R.id.auto_txt);
        this.autoTextView.setTypeface(this.typeface);
        this.lassoTextView = findViewById(R.id.txt_lasso);
        this.lassoTextView.setTypeface(this.typeface);
        this.eraseTextView = findViewById(R.id.erase_txt);
        this.eraseTextView.setTypeface(this.typeface);
        this.restoreTextView = findViewById(R.id.restore_txt);
        this.restoreTextView.setTypeface(this.typeface);
        this.zoomTextView = findViewById(R.id.zoom_txt);
        this.zoomTextView.setTypeface(this.typeface);
        // This turns off every tool hint and enables the hide path of toggleBottomPanel.
        hintsEnabled = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        // Example: a display 1920 px high at density 3 loses 360 px, leaving a canvasHeight of
        // 1560.
        this.canvasHeight = i - ImageUtils.dpToPx(120.0F, this);
        // The reset is needed because the field is static and may still hold a value from an
        // earlier instance.
        bgIndex = 1;

        // Posting to mainLayout runs TaskDispatcher with code 7 on the UI thread one second after
        // onCreate.
        mainLayout.postDelayed(new TaskDispatcher(7, this), 1000L);
    }

    @Override
    public final void onDestroy() {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();   // frees memory
            // Nulling the field after recycle keeps anything later from drawing or recycling the
            // same bitmap again.
            cachedBitmap = null;
        }

        try {
            // The NullPointerException catch covers eraserView still being null when the activity
            // closes before it was set. A dialog that is still showing is dismissed before the
            // activity is destroyed.
            if (this.eraserView.progressDialog != null && this.eraserView.progressDialog.isShowing()) {
                this.eraserView.progressDialog.dismiss();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
}
