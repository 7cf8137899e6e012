/*
 * Dismiss listener whose mode picks both the target's type and the work done when a dialog closes.
 * Mode 0 finishes the sticker-remove screen's loading: unless the activity's busy flag reports a
 * failed import, it builds and configures the erase view, a green-tinted restore indicator, the
 * restore brush shader and a cursor helper view. It then swaps them into the layouts and attaches
 * the undo/redo and action listeners. Mode 2 forwards the dismissal to a DialogFragment, modes 3
 * and above show a save confirmation on one of two share screens when compression succeeded, and
 * mode 1 only casts its target.
 */
package eraser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivity;
import com.sk.thumbnailmaker.activity.saveactivity.ShareImageActivityTwo;
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

import app.imageutil.ImageUtils;
import app.network.MultiAdapter;
import java.util.ArrayList;
import thumbnail.image.AdConfigHolder;
import callbacks.FragmentRef;
import dialogs.DialogHelper;

/**
 * The target is cast to the type the mode expects at dismissal time, so pairing a mode with a
 * target of another type throws ClassCastException then, not at construction.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DismissHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                StickerRemoveActivity activity = (StickerRemoveActivity) target;
                // A set busy flag counts as a failed import: an error toast is shown and the
                // activity finishes before any editor view is built.
                if (activity.busy) {
                    CharSequence text = activity.getResources().getString(R.string.import_error);
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                }

                // Build the eraser view once loading has finished
                EraseImageView eraserImageView = new EraseImageView(activity, null);
                // Defaults for the new view's fields; the brush radii, cursor sizes and both
                // outline paints set here are overwritten further down, so edits to those values
                // belong there.
                eraserImageView.editBitmap = null;
                eraserImageView.tempBitmap = null;
                eraserImageView.previewBitmap = null;
                eraserImageView.threshold = 30;
                eraserImageView.touchX = 100.0f;
                eraserImageView.touchY = 100.0f;
                eraserImageView.brushSizes = new ArrayList<>();
                eraserImageView.brushRadius = 18;
                eraserImageView.brushRadiusDp = 18;
                eraserImageView.brushSquareFlags = new ArrayList<>();
                eraserImageView.pathHistory = new ArrayList<>();
                // An index of -1 means no history entry is applied, which is what UndoRedoRunnable
                // checks before undoing.
                eraserImageView.historyIndex = -1;
                eraserImageView.hasClosedPath = false;
                eraserImageView.overlayNeedsUpdate = true;
                eraserImageView.strokePaint = new Paint();
                eraserImageView.pathPaint = new Paint();
                // 2 dp in pixels, reused as the stroke width of both red outline paints below,
                // e.g. 4 px on a density-2 screen.
                int dpToPx = ImageUtils.dpToPx(2.0f, eraserImageView.getContext());
                eraserImageView.strokeWidth = dpToPx;
                eraserImageView.insideCut = true;
                eraserImageView.asyncRunning = false;
                eraserImageView.pathStarted = false;
                eraserImageView.squareBrush = false;
                eraserImageView.invertMode = true;
                eraserImageView.lockedMode = true;
                eraserImageView.touchEnabled = true;
                eraserImageView.pendingPreview = false;
                eraserImageView.hasChanges = true;
                eraserImageView.closedPath = new Path();
                eraserImageView.insideFlags = new ArrayList<>();
                eraserImageView.startX = 8.0f;
                eraserImageView.startY = 0.5f;
                eraserImageView.modeHistory = new ArrayList<>();
                eraserImageView.offsetPx = 200;
                eraserImageView.offsetDp = 200;
                eraserImageView.leftSide = true;
                eraserImageView.cursorPaint = new Paint();
                eraserImageView.previewPaint = new Paint();
                eraserImageView.progressDialog = null;
                eraserImageView.magnifier = null;
                eraserImageView.currentPath = new Path();
                eraserImageView.cursorSize = 18;
                eraserImageView.rawSize = 18;
                eraserImageView.cursorDirty = false;
                eraserImageView.pointHistory = new ArrayList<>();
                // mode is static, so this value is shared by every EraseImageView, not just this
                // one.
                EraseImageView.mode = 1;
                // The gesture handler reports to a TouchGestureListener built on this same view.
                eraserImageView.gestureHandler = new TwoPointerGestureHandler(new TouchGestureListener(eraserImageView));
                eraserImageView.context = activity;
                eraserImageView.setFocusable(true);
                eraserImageView.setFocusableInTouchMode(true);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // viewWidth is the full screen width in pixels, not the view's measured width.
                eraserImageView.viewWidth = displayMetrics.widthPixels;
                Context context = eraserImageView.getContext();
                // brushRadius is converted from 18 dp. brushRadiusDp is converted from its own
                // value of 18 dp as well.
                int dpToPx1 = ImageUtils.dpToPx(eraserImageView.brushRadius, context);
                eraserImageView.brushRadius = dpToPx1;
                context = eraserImageView.getContext();
                dpToPx1 = ImageUtils.dpToPx(eraserImageView.brushRadiusDp, context);
                eraserImageView.brushRadiusDp = dpToPx1;
                context = eraserImageView.getContext();
                // Both cursor sizes become 50 dp in pixels, replacing the 18 assigned above.
                eraserImageView.cursorSize = ImageUtils.dpToPx(50.0f, context);
                context = eraserImageView.getContext();
                eraserImageView.rawSize = ImageUtils.dpToPx(50.0f, context);
                // CLEAR transfer mode makes strokes drawn with this paint turn pixels transparent
                // rather than add colour, with round joins and caps.
                eraserImageView.previewPaint.setAlpha(0);
                eraserImageView.previewPaint.setColor(0);
                eraserImageView.previewPaint.setStyle(Paint.Style.STROKE);
                eraserImageView.previewPaint.setStrokeJoin(Paint.Join.ROUND);
                eraserImageView.previewPaint.setStrokeCap(Paint.Cap.ROUND);
                eraserImageView.previewPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                eraserImageView.previewPaint.setAntiAlias(true);
                float strokeSize = (float) eraserImageView.brushRadiusDp;
                // Dividing by 1 keeps the stroke width equal to brushRadiusDp in pixels, e.g. 18
                // dp on a density-2 screen gives 36.
                float strokeWidth2 = strokeSize / (float) 1;
                eraserImageView.previewPaint.setStrokeWidth(strokeWidth2);
                // strokePaint and pathPaint are replaced here, dropping the Paint objects created
                // earlier in this branch.
                eraserImageView.strokePaint = new Paint();
                eraserImageView.strokePaint.setAntiAlias(true);
                eraserImageView.strokePaint.setColor(Color.RED);
                eraserImageView.strokePaint.setAntiAlias(true);
                eraserImageView.strokePaint.setStyle(Paint.Style.STROKE);
                eraserImageView.strokePaint.setStrokeJoin(Paint.Join.MITER);
                float strokeSize1 = dpToPx;
                eraserImageView.strokePaint.setStrokeWidth(strokeSize1);
                eraserImageView.pathPaint = new Paint();
                eraserImageView.pathPaint.setAntiAlias(true);
                eraserImageView.pathPaint.setColor(Color.RED);
                eraserImageView.pathPaint.setAntiAlias(true);
                eraserImageView.pathPaint.setStyle(Paint.Style.STROKE);
                eraserImageView.pathPaint.setStrokeJoin(Paint.Join.MITER);
                eraserImageView.pathPaint.setStrokeWidth(strokeSize1);
                Paint paint2 = eraserImageView.pathPaint;
                // 10 px dashes with 20 px gaps from phase 0 make pathPaint a dashed outline, while
                // strokePaint stays solid with the same colour and width.
                float[] intervals = new float[]{10.0f, 20.0f};
                float phase = 0.0f;
                PathEffect pathEffect = new DashPathEffect(intervals, phase);
                paint2.setPathEffect(pathEffect);
                activity.eraserView = eraserImageView;
                activity.restoreIndicator = new ImageView(activity);
                // The eraser view shows cachedBitmap; the same bitmap's config sets up both padded
                // copies below, and it is recycled only at the end of this branch.
                activity.eraserView.setImageBitmap(activity.cachedBitmap);
                ImageView restoreIndicator = activity.restoreIndicator;
                Bitmap cachedBitmap = activity.cachedBitmap;
                Paint overlayPaint = new Paint();
                overlayPaint.setColor(Color.GREEN);
                overlayPaint.setAlpha(80);
                // 42 dp of margin goes on every side, e.g. a 500 by 400 target with 84 px padding
                // yields a 668 by 568 bitmap.
                int padding = ImageUtils.dpToPx(42.0f, activity);
                // Padded copy of the original image with a translucent green overlay
                Bitmap overlayBitmap = Bitmap.createBitmap(StickerRemoveActivity.targetWidth + padding + padding,
                        StickerRemoveActivity.targetHeight + padding + padding, cachedBitmap.getConfig());
                Canvas overlayCanvas = new Canvas(overlayBitmap);
                overlayCanvas.drawColor(0);
                float paddingOffset = padding;
                // overlayBitmap, not cachedBitmap, is drawn at the padding offset so the image
                // sits inside equal margins.
                overlayCanvas.drawBitmap(activity.overlayBitmap, paddingOffset, paddingOffset, null);
                // The green rectangle at alpha 80 covers only the image area, leaving the margins
                // untinted.
                overlayCanvas.drawRect(paddingOffset, paddingOffset, StickerRemoveActivity.targetWidth + padding,
                        StickerRemoveActivity.targetHeight + padding, overlayPaint);
                // Padded copy of the original image used as the restore brush pattern
                Bitmap patternBitmap = Bitmap.createBitmap(StickerRemoveActivity.targetWidth + padding + padding,
                        StickerRemoveActivity.targetHeight + padding + padding, cachedBitmap.getConfig());
                Canvas patternCanvas = new Canvas(patternBitmap);
                patternCanvas.drawColor(0);
                // This copy gets no green tint, so the shader samples the image itself.
                patternCanvas.drawBitmap(activity.overlayBitmap, paddingOffset, paddingOffset, null);
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                // The pattern is resized to the target size (resizeBitmap takes the height first)
                // before it is wrapped, and REPEAT tiles it on both axes beyond that size.
                StickerRemoveActivity.shader = new BitmapShader(
                        ImageUtils.resizeBitmap(patternBitmap, activity.targetHeight, activity.targetWidth),
                        tileMode, tileMode);
                // The indicator gets the tinted copy, resized with the same height and width
                // arguments as the shader pattern.
                restoreIndicator.setImageBitmap(ImageUtils.resizeBitmap(overlayBitmap, activity.targetHeight, activity.targetWidth));
                activity.eraserView.setTouchEnabled(false);
                activity.eraserView.setMODE(0);
                activity.eraserView.invalidate();
                activity.offsetSeekBar.setProgress(225);
                activity.radiusSeekBar.setProgress(18);
                activity.thresholdSeekBar.setProgress(20);
                RelativeLayout relLayout1 = (RelativeLayout) activity.findViewById(R.id.main_rel_parent);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relLayout1.getLayoutParams();
                // The cursor helper spans the screen width, has a 75 dp radius and draws a circle
                // image scaled to 150 dp square with red strokes.
                EraserCursorView eraserView = new EraserCursorView(activity, null);
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                eraserView.width = displayMetrics2.widthPixels;
                eraserView.radius = ImageUtils.dpToPx(75.0f, activity);
                int dpToPx2 = ImageUtils.dpToPx(150.0f, activity);
                eraserView.fillPaint = new Paint();
                eraserView.fillPaint.setAntiAlias(true);
                eraserView.fillPaint.setColor(Color.RED);
                eraserView.fillPaint.setStyle(Paint.Style.STROKE);
                eraserView.fillPaint.setStrokeJoin(Paint.Join.MITER);
                float strokeWidth = (float) ImageUtils.dpToPx(2.0f, activity);
                // The outline is 1.5 times 2 dp, e.g. 4 px × 1.5 = 6 px at density 2, and the
                // cross stroke is 1.5 times 1 dp.
                float shape = strokeWidth * 1.5f;
                eraserView.fillPaint.setStrokeWidth(shape);
                eraserView.crossPaint = new Paint();
                eraserView.crossPaint.setColor(Color.RED);
                int dpToPx3 = ImageUtils.dpToPx(1.0f, activity);
                float crossMultiplier = dpToPx3 * 1.5f;
                eraserView.crossPaint.setStrokeWidth(crossMultiplier);
                Bitmap shapeBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.circle1);
                eraserView.bitmap = shapeBitmap;
                Bitmap bitmap = eraserView.bitmap;
                // decodeResource can return null; the scaling is then skipped and the helper keeps
                // a null bitmap.
                if (bitmap != null) {
                    eraserView.bitmap = Bitmap.createScaledBitmap(bitmap, dpToPx2, dpToPx2, true);
                }

                activity.helper = eraserView;
                EraserCursorView helper = activity.helper;
                // -1 for both sizes is MATCH_PARENT, so the helper covers the whole parent layout
                // it is added to.
                ViewGroup.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
                helper.setLayoutParams(layoutParams2);
                relLayout1.addView(activity.helper);
                activity.eraserView.setEraseSView(activity.helper);
                // The main layout is emptied and its scale reset to 1 before the new views go in;
                // the indicator is added first so the eraser view draws above it.
                activity.mainLayout.removeAllViews();
                activity.mainLayout.setScaleX(1.0F);
                activity.mainLayout.setScaleY(1.0F);
                activity.mainLayout.addView(activity.restoreIndicator);
                activity.mainLayout.addView(activity.eraserView);
                // Puts back the layout params read from the parent before the helper was added.
                relLayout1.setLayoutParams(layoutParams);
                activity.eraserView.invalidate();
                activity.restoreIndicator.setVisibility(View.GONE);
                // UndoRedoRunnable casts this listener to FragmentRef when updating the undo and
                // redo buttons, so it has to stay a FragmentRef.
                activity.eraserView.setUndoRedoListener(new FragmentRef(15, activity));
                // Recycled last, after every read of cachedBitmap in this branch.
                activity.cachedBitmap.recycle();
                activity.eraserView.setActionListener(new MultiAdapter(activity));
                break;
            // The cast is the only effect; a target of any other type throws ClassCastException.
            case 1:
                ((DialogHelper) target).getClass();
                break;
            case 2:
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) target;
                Dialog dialog2 = dialogFragment.getDialog();
                // getDialog can be null, so the dismissal is forwarded only when a dialog exists.
                if (dialog2 != null) {
                    dialogFragment.onDismiss(dialog2);
                }
                break;
            case 3:
                ShareImageActivity shareImageActivity = (ShareImageActivity) target;
                // The confirmation appears only after a successful compression; its OK button gets
                // a DialogButtonListener holding this handler, with code 6 here and 7 in the
                // default branch.
                if (shareImageActivity.compressSucceeded) {
                    AlertDialog.Builder message1 = new AlertDialog.Builder(shareImageActivity);
                    Typeface typeface = Typeface.DEFAULT;
                    CharSequence text1 = AdConfigHolder.getString(shareImageActivity, R.string.save_i);
                    AlertDialog.Builder builder1 = message1.setMessage(text1);
                    CharSequence text2 = AdConfigHolder.getString(shareImageActivity, R.string.ok);
                    builder1.setPositiveButton(text2, new DialogButtonListener(6, this)).create().show();
                    return;
                }

                break;
            default:
                // Every mode not matched above, not just 4, treats the target as
                // ShareImageActivityTwo.
                ShareImageActivityTwo shareImageActivityTwo = (ShareImageActivityTwo) target;
                if (shareImageActivityTwo.compressSucceeded) {
                    AlertDialog.Builder message2 = new AlertDialog.Builder(shareImageActivityTwo);
                    Typeface typeface2 = Typeface.DEFAULT;
                    CharSequence text3 = AdConfigHolder.getString(shareImageActivityTwo, R.string.save_i);
                    AlertDialog.Builder builder2 = message2.setMessage(text3);
                    CharSequence text4 = AdConfigHolder.getString(shareImageActivityTwo, R.string.ok);
                    builder2.setPositiveButton(text4, new DialogButtonListener(7, this)).create().show();
                    return;
                }

                break;
        }
    }
}
