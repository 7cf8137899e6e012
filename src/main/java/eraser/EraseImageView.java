/*
 * Hosts an editable copy of a bitmap and edits it by touch in the mode held in the static mode
 * field: 1 erases along the brush path, 4 paints the path with a shared shader, 2 samples the
 * tapped colour and starts a flood-fill task, 3 draws a closed lasso that commitPath cuts inside
 * or outside, and other values pass touches to the gesture handler. Every edit draws through
 * drawCanvas into editBitmap, which is also the image the view shows. Each committed edit is
 * inserted at historyIndex + 1 into six parallel lists and the redo tail is trimmed, so
 * restoreHistory can replay entries 0..historyIndex. A magnifier view is fed a zoomed shader over
 * the bitmap around the touch point.
 */
package eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.network.MultiAdapter;
import app.imageutil.ImageUtils;
import callbacks.FragmentRef;

import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

import java.util.ArrayList;
import java.util.Vector;

public final class EraseImageView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Static, so every instance shares one mode; values outside 0..4 also leave touches to the
     * gesture handler.
     */
    public static int mode = 2;//mode equal to 0 for just viewing without any touch
    /**
     * Colour under the last in-bounds mode-2 tap, held statically and passed to FloodFillTask.
     */
    public static int pickedColor;
    public Paint strokePaint;
    /**
     * brushSizes, modeHistory, brushSquareFlags, insideFlags, pathHistory and pointHistory are
     * parallel: index i of each describes the same edit, and every insert and removal touches all
     * six together.
     */
    public ArrayList<Integer> brushSizes, modeHistory;
    public ArrayList<Boolean> brushSquareFlags, insideFlags;
    public Bitmap editBitmap, previewBitmap, tempBitmap, originalBitmap;

    /**
     * cursorDirty makes the next onDraw skip applying the pending stroke; overlayNeedsUpdate true
     * hides the mode-3 lasso outline.
     */
    public boolean cursorDirty, pendingPreview, overlayNeedsUpdate, insideCut;
    /**
     * pathStarted marks a lasso not yet committed, hasClosedPath says a lasso was closed and can
     * be committed, and leftSide picks the magnifier's side.
     */
    public boolean leftSide, hasClosedPath, pathStarted, asyncRunning;
    public boolean hasChanges, lockedMode, brushChanged;
    public TwoPointerGestureHandler gestureHandler;
    public UndoRedoListener undoRedoListener;
    public EraseActionListener actionListener;
    public Context context;
    public Path currentPath, closedPath;
    /**
     * Stroke width for circle
     */
    public int strokeWidth;
    /**
     * cursorSize and offsetPx are in bitmap pixels after updateScale; rawSize and offsetDp are the
     * unscaled values they come from.
     */
    public int cursorSize, rawSize, offsetPx, offsetDp;
    public Paint previewPaint, pathPaint, cursorPaint;
    public int viewWidth, canvasWidth, canvasHeight;
    public EraserCursorView magnifier;
    public float touchX, touchY;
    public Canvas drawCanvas;
    /* History for undo/redo functionality */
    public ArrayList<Path> pathHistory;
    public ArrayList<Vector<Point>> pointHistory;
    public Point lastPoint;
    public boolean touchEnabled, squareBrush, invertMode;
    /**
     * historyIndex is the index of the last applied edit, -1 when there is none; entries above it
     * are redo steps. brushRadiusDp is the unscaled brush size that brushRadius is derived from.
     */
    public int historyIndex, brushRadius, brushRadiusDp, threshold;
    public ProgressDialog progressDialog;
    public float startX, startY, downX, downY;

    public EraseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Create Paint for a brush stroke in the given mode
     */

    public static Paint createPaint(int mode, int brushWidth, boolean isSquare) {
        // Square brushes fill the rectangles added to the path, so their size comes from the path
        // geometry and the stroke width keeps its default; round brushes stroke the path at
        // brushWidth. Mode 1 uses CLEAR so the path turns pixels transparent, mode 4 paints
        // StickerRemoveActivity.shader, and any other mode gets a plain opaque paint.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(255);

        if (isSquare) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setStrokeCap(Paint.Cap.SQUARE);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(brushWidth);
        }

        if (mode == 1) {
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (mode == 4) {
            paint.setColor(Color.WHITE);
            paint.setShader(StickerRemoveActivity.shader);
        }

        return paint;
    }

    public static int pixelIndex(int x, int y, int width) {
        return xy2index(x, y, width);
    }

    /**
     * Row-major offset into a pixel array: x 3, y 2, width 10 gives 23.
     */
    public static int xy2index(int x, int y, int width) {
        return y * width + x;
    }

    /**
     * For trimming history on new changes
     */
    public final void trimHistory() {
        // Removes every entry after historyIndex from all six lists; removal always happens at the
        // same index because the later entries shift down. Example: 5 entries, two undos leave
        // historyIndex 2, a new edit is inserted at 3 giving 6 entries with index 3, and the two
        // old redo entries now at 4 and 5 are removed, leaving 4.
        ArrayList<Integer> mList = modeHistory;
        int i = historyIndex + 1;
        ArrayList<Path> mhistory = pathHistory;
        int histroySize = mhistory.size();
        while (i < histroySize) {
            Log.i("testings", "Removing index " + i);
            mhistory.remove(i);
            brushSizes.remove(i);
            mList.remove(i);
            brushSquareFlags.remove(i);
            pointHistory.remove(i);
            insideFlags.remove(i);
            histroySize = mhistory.size();
        }
        // After trimming there are no redo steps, so the redo count comes out 0 and the undo count
        // is historyIndex + 1; the listener must be a FragmentRef or the cast throws.
        if (undoRedoListener != null) {
            int i1 = historyIndex + 1;

            ((FragmentRef) undoRedoListener).setUndoCount(i1, true);
            int i2 = mList.size() - (historyIndex + 1);

            ((FragmentRef) undoRedoListener).setRedoCount(i2, false);
        }
        // The action listener must be a MultiAdapter whose activity is a StickerRemoveActivity;
        // the update is posted to the UI thread.
        if (actionListener != null) {
            int currentMode = mode;
            MultiAdapter fagment = (MultiAdapter) actionListener;
            ((StickerRemoveActivity) fagment.activity).runOnUiThread(new VisibilityRunnable(fagment, currentMode, 0));
        }
    }

    public Bitmap getFinalBitmap() {
        // Returns a mutable copy, so later edits in the view do not change what the caller holds.
        return editBitmap.copy(editBitmap.getConfig(), true);
    }

    public int getLastChangeMode() {
        // 0 when no edit is applied.
        if (historyIndex < 0) return 0;

        return modeHistory.get(historyIndex);
    }

    public int getMODE() {
        return mode;
    }

    public int getOffset() {
        return offsetDp;
    }

    /**
     * Restore the history to current position
     */
    public final void restoreHistory() {
        // Replays entries 0 through historyIndex in order onto drawCanvas without clearing it
        // first; entries above historyIndex are not replayed.
        ArrayList<Path> mpath = pathHistory;
        int n = historyIndex;
        for (int i = 0; i <= n; i++) {
            int currentMode = modeHistory.get(i);
            int currentSize = brushSizes.get(i);
            boolean currentSquare = brushSquareFlags.get(i);
            if (currentMode == 1 || currentMode == 4) {
                // Drawn from a copy so the stored path is not affected by the reset below.
                Path pathBeforeApply = new Path(mpath.get(i));
                Paint paint = createPaint(currentMode, currentSize, currentSquare);
                drawCanvas.drawPath(pathBeforeApply, paint);
                pathBeforeApply.reset();
            } else if (currentMode == 2) {
                // Mode-2 entries store the pixels to clear: the whole bitmap is read into an int
                // array, each stored point is set to transparent, and the array is written back.
                // Every point must lie inside canvasWidth x canvasHeight or the index runs past
                // the array.
                Vector<Point> past = pointHistory.get(i);
                int widthParent = canvasWidth, heightParent = canvasHeight;
                int[] int1 = new int[widthParent * heightParent];
                editBitmap.getPixels(int1, 0, widthParent, 0, 0, widthParent, heightParent);
                for (Point p : past) {
                    int1[xy2index(p.x, p.y, canvasWidth)] = Color.TRANSPARENT;
                }
                editBitmap.setPixels(int1, 0, canvasWidth, 0, 0, canvasWidth, canvasHeight);
            } else if (currentMode == 3) {
                // Mode 3 re-cuts with the inside flag recorded for that entry.
                cutPath(new Path(mpath.get(i)), insideFlags.get(i));
            }
        }
    }


    /**
     * To update Scale for getting actual bitmap
     *
     * @param Scale scale factor
     */

    public final void updateScale(float Scale) {
        // Divides the sizes by the view scale so the same on-screen size maps to bitmap pixels:
        // with brushRadiusDp 60 and Scale 2, brushRadius becomes 30. offsetPx is recomputed from
        // offsetDp, not from its current value, so repeated calls do not compound.
        this.brushRadius = (int) (this.brushRadiusDp / Scale);
        this.cursorSize = (int) (this.rawSize / Scale);
        Context context1 = context;
        this.offsetPx = (int) ((ImageUtils.dpToPx(offsetDp, context1)) / Scale);
    }

    public final void showMagnifier(float x, float y, float rawX, float rawY, boolean touching) {
        if (magnifier == null) {
            return;
        }
        float dpx300 = ImageUtils.dpToPx(300, context);
        float dpx180 = ImageUtils.dpToPx(180, context);

        float loop = viewWidth - dpx180;
        // The side changes only while the finger is within the top 300 dp: within 180 dp of the
        // left edge the magnifier moves right, within 180 dp of the right edge it moves left, and
        // elsewhere it keeps its last side.
        if (rawY - offsetPx < dpx300) {
            if (rawX < dpx180) leftSide = false;
            else if (rawX > loop) leftSide = true;
        }


        // Ring radius is half the brush scaled by the 1.5 zoom, e.g. brushRadiusDp 60 gives 45.
        int size = (int) (brushRadiusDp / 2f * 1.5f);
        Paint subPaint = new Paint();
        Shader subShader = new BitmapShader(editBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        subPaint.setShader(subShader);

        Matrix matrix = new Matrix();
        // Zooming 1.5x about the touch point keeps that point fixed; the translation then puts it
        // at (75 dp, 75 dp) when leftSide is set, or at (viewWidth - 75 dp, 75 dp) otherwise,
        // where the magnifier draws.
        matrix.postScale(1.5f, 1.5f, x, y);
        float offsetX = leftSide ? (x - ImageUtils.dpToPx(75, context))
                : (x - (viewWidth - ImageUtils.dpToPx(75, context)));
        float offsetY = (y - ImageUtils.dpToPx(75, context));
        matrix.postTranslate(-offsetX, -offsetY);
        subShader.setLocalMatrix(matrix);
        EraserCursorView subDrawView = magnifier;
        subDrawView.circlePaint = subPaint;
        subDrawView.handleRadius = size;
        subDrawView.showCursor = touching;
        subDrawView.mirrored = leftSide;
        subDrawView.square = squareBrush;
        subDrawView.invalidate();
    }

    /**
     * Places the zoom as showMagnifier does, but sizes the ring from cursorSize and, in mode 3,
     * includes the lasso in the zoomed image.
     */
    public final void updateMagnifier(float x, float y, float rawX, float rawY, boolean touching) {
        if (magnifier == null) {
            return;
        }
        Paint subPaint;
        Shader subShader;
        Matrix matrix;
        float dpx300 = ImageUtils.dpToPx(300, context);
        float dpx180 = ImageUtils.dpToPx(180, context);
        float loop = viewWidth - dpx180;
        if (rawY - offsetPx < dpx300) {
            if (rawX < dpx180) leftSide = false;
            else if (rawX > loop) leftSide = true;
        }
        if (mode == 3) {//Preview the drawn path in path mode
            // A new copy each call with closedPath stroked on top, so the magnifier shows the
            // lasso without it being drawn into editBitmap; in mode 3 onTouch creates closedPath
            // on ACTION_DOWN before the first call.
            Bitmap fillPreview = Bitmap.createBitmap(editBitmap.getWidth(), editBitmap.getHeight(), editBitmap.getConfig());
            Canvas canvas = new Canvas(fillPreview);
            canvas.drawBitmap(editBitmap, 0, 0, null);
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(strokeWidth);
            canvas.drawPath(closedPath, p);
            Shader s = new BitmapShader(fillPreview, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            subPaint = new Paint();
            subPaint.setShader(s);
            subShader = subPaint.getShader();
        } else {
            subPaint = new Paint();
            subShader = new BitmapShader(editBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            subPaint.setShader(subShader);
        }

        matrix = new Matrix();
        float offsetX = leftSide ? (x - ImageUtils.dpToPx(75, context))
                : (x - (viewWidth - ImageUtils.dpToPx(75, context)));
        float offsetY = (y - ImageUtils.dpToPx(75, context));
        //Set scale Matrix for preview view
        matrix.postScale(1.5f, 1.5f, x, y);
        matrix.postTranslate(-offsetX, -offsetY);
        subShader.setLocalMatrix(matrix);
        EraserCursorView subDrawView = magnifier;
        // cursorSize 30 gives a ring radius of 22, after the cast truncates 22.5.
        int size = (int) (cursorSize / 2f * 1.5);
        subDrawView.circlePaint = subPaint;
        subDrawView.handleRadius = size;
        subDrawView.showCursor = touching;
        subDrawView.mirrored = leftSide;
        subDrawView.square = squareBrush;
        subDrawView.invalidate();
    }

    /**
     * With inside true, the pixels inside the path are cleared. With inside false, only the pixels
     * inside the path are kept and everything else is cleared. An empty path changes nothing.
     */
    public final void cutPath(Path newPath, boolean inside) {
        if (newPath.isEmpty()) return;
        Paint p = new Paint();
        p.setAntiAlias(true);
        if (inside) {
            p.setColor(Color.BLACK);
            // DST_OUT with an opaque paint removes destination alpha wherever the filled path
            // covers, so those pixels become transparent.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            drawCanvas.drawPath(newPath, p);
        } else {
            // Outside cut: snapshot the image, clear the canvas, draw the filled path as an opaque
            // mask, then draw the snapshot with SRC_IN so it survives only where the mask has
            // alpha.
            Bitmap bitmapCopy = editBitmap.copy(editBitmap.getConfig(), true);
            Canvas canvasCopy = new Canvas(bitmapCopy);
            canvasCopy.drawBitmap(editBitmap, 0f, 0f, null);
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            p.setColor(Color.BLACK);
            p.setXfermode(null);
            drawCanvas.drawPath(newPath, p);

            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            drawCanvas.drawBitmap(bitmapCopy, 0f, 0f, p);
            bitmapCopy.recycle();
        }
        // Hides the mode-3 outline on the next draw now that the lasso has been applied.
        overlayNeedsUpdate = true;
    }

    /**
     * Commit Changes in the bitmap
     *
     * @param mInsideCut
     */
    public final void commitPath(boolean mInsideCut) {
        // Without a closed lasso only a toast is shown. With pathStarted set this is the lasso's
        // first commit: the pre-cut image is kept in previewBitmap, the cut becomes a new history
        // entry with no point list, and pathStarted is cleared. A later commit of the same lasso
        // restores previewBitmap, cuts again with the new flag and overwrites the current entry's
        // flag instead of adding one, so switching inside and outside stays one history step.
        insideCut = mInsideCut;
        if (hasClosedPath) {
            if (pathStarted) {
                previewBitmap = editBitmap.copy(editBitmap.getConfig(), true);
                cutPath(closedPath, insideCut);

                pathHistory.add(historyIndex + 1, new Path(closedPath));
                brushSizes.add(historyIndex + 1, brushRadius);
                modeHistory.add(historyIndex + 1, mode);
                brushSquareFlags.add(historyIndex + 1, squareBrush);
                pointHistory.add(historyIndex + 1, null);
                insideFlags.add(historyIndex + 1, insideCut);
                historyIndex++;
                trimHistory();
                invalidate();
                pathStarted = false;
            } else {
                // setImageBitmap rebuilds editBitmap and drawCanvas from the snapshot;
                // originalBitmap is already set, so it is left as it is.
                setImageBitmap(previewBitmap);
                cutPath(closedPath, insideCut);
                insideFlags.set(historyIndex, insideCut);
            }
        } else {
            Toast.makeText(context, "Please Draw a closed path!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registering this view as its own listener routes touches to onTouch; null detaches it.
     */
    public final void setTouchEnabled(boolean isEnabled) {
        this.touchEnabled = isEnabled;

        if (touchEnabled) {
            setOnTouchListener(this);
        } else {
            setOnTouchListener(null);  // Disable touch
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int stroke = strokeWidth;
        super.onDraw(canvas);

        // No bitmap has been set yet, so there is nothing to edit or mark.
        if (drawCanvas == null) {
            return;
        }
        // The stroke in progress is drawn into editBitmap here, not just on screen, so modes 1 and
        // 4 change the image live; after setOffset or setRadius sets cursorDirty this is skipped
        // for one frame and pendingPreview stays set for the next.
        if (!cursorDirty) {
            if (pendingPreview) {
                previewPaint = createPaint(mode, brushRadius, squareBrush);
                if (currentPath != null) drawCanvas.drawPath(currentPath, previewPaint);
                pendingPreview = false;
            }
        }
        // Mode-2 cursor: a ring of cursorSize, a crosshair, and a red dot at touchY + offsetPx,
        // which is the real finger position because onTouch shifted touchY up by offsetPx.
        // cursorSize / 2 is integer division, so 45 gives a 22 px radius.
        if (mode == 2) {
            cursorPaint = new Paint();
            cursorPaint.setColor(Color.RED);
            strokePaint.setStrokeWidth(stroke);
            canvas.drawCircle(touchX, touchY, cursorSize / 2, strokePaint);
            float touch = touchX;
            float touch1 = touchY;
            canvas.drawCircle(touch, touch1 + offsetPx, ImageUtils.dpToPx(7, getContext()), cursorPaint);
            cursorPaint.setStrokeWidth(ImageUtils.dpToPx(1, getContext()));
            float lineX = touchX;
            float half = cursorSize / 2;
            float lineY = touchY;
            canvas.drawLine(lineX - half, lineY, lineX +
                    half, lineY, cursorPaint);
            float lineX1 = touchX;
            float lineY1 = touchY;
            float half1 = cursorSize / 2;
            canvas.drawLine(lineX1, lineY1 - half1, lineX1,
                    lineY1 + half1, cursorPaint);
            // Left true after each mode-2 draw; onTouch clears it again on every mode-2 event.
            overlayNeedsUpdate = true;
        }

        if (mode == 3) {
            cursorPaint = new Paint();
            cursorPaint.setColor(Color.RED);
            Paint paint = strokePaint;
            float fwidth = stroke;
            paint.setStrokeWidth(fwidth);
            canvas.drawCircle(touchX, touchY, cursorSize / 2, strokePaint);
            float touch = touchX;
            float touch1 = touchY;
            canvas.drawCircle(touch, touch1 + offsetPx, ImageUtils.dpToPx(7, getContext()), cursorPaint);
            cursorPaint.setStrokeWidth(ImageUtils.dpToPx(1, getContext()));
            float lineX = touchX;
            float half = cursorSize / 2;
            float lineY = touchY;
            canvas.drawLine(lineX - half, lineY, lineX +
                    half, lineY, cursorPaint);
            float lineX1 = touchX;
            float lineY1 = touchY;
            float half1 = cursorSize / 2;
            canvas.drawLine(lineX1, lineY1 - half1, lineX1,
                    lineY1 + half1, cursorPaint);

            // The outline shows only while overlayNeedsUpdate is false, i.e. from a lasso's
            // ACTION_DOWN until cutPath applies it.
            if (!overlayNeedsUpdate) {
                pathPaint.setStrokeWidth(fwidth);
                canvas.drawPath(closedPath, pathPaint);
            }
        }
        int setMode = mode;
        if (setMode == 1 || setMode == 4) {
            cursorPaint = new Paint();
            cursorPaint.setColor(Color.RED);
            strokePaint.setStrokeWidth(stroke);
            // The cursor matches the brush: a square side or circle diameter of brushRadius
            // centred on the shifted touch point.
            if (squareBrush) {
                int brushHalf = brushRadius / 2;
                float touch = touchX;
                float brush = brushHalf;
                float touch1 = touchY;
                canvas.drawRect(touch - brush, touch1 - brush,
                        touch + brush, touch1 + brush, strokePaint);
            } else
                canvas.drawCircle(touchX, touchY, brushRadius / 2, strokePaint);
            float touch = touchX;
            float touch1 = touchY;
            canvas.drawCircle(touch, touch1 + offsetPx, ImageUtils.dpToPx(7, getContext()), cursorPaint);

        }
        // Cleared so a later frame applies any stroke still pending.
        cursorDirty = false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event == null) return false;
        int action = event.getAction();
        if (mode != 0) {
            int brushHalf = brushRadius / 2;

            touchX = event.getX();
            // The working point sits offsetPx above the finger so the brush stays visible; onDraw
            // marks the finger itself with a red dot.
            touchY = event.getY() - offsetPx;
            // The listener receives the raw action code with flag 1 on every event, whatever the
            // mode.
            if (actionListener != null) {
                MultiAdapter fagment = (MultiAdapter) actionListener;
                ((StickerRemoveActivity) fagment.activity).runOnUiThread(new VisibilityRunnable(fagment, action, 1));
            }
            int action1 = event.getAction();
            int currentMode = mode;

            if (currentMode == 1) {
                pendingPreview = true;
                strokePaint.setStrokeWidth(strokeWidth);

                // Showing the magnifier before the switch keeps it following the finger on every
                // event; ACTION_UP then hides its cursor.
                showMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), true);//preview start

                switch (action1) {
                    case MotionEvent.ACTION_DOWN:
                        previewPaint.setStrokeWidth(brushRadius);
                        currentPath = new Path();
                        // brushHalf is half of brushRadius, so a square stamp is brushRadius wide:
                        // brushRadius 30 stamps 30 x 30 squares. Square brushes add one square per
                        // touch sample, while round brushes build a polyline.
                        if (squareBrush) {
                            float touch = touchX;
                            float brush = brushHalf;
                            float touch1 = touchY;
                            currentPath.addRect(touch - brush, touch1 - brush,
                                    touch + brush, touch1 + brush, Path.Direction.CW);
                        } else {
                            currentPath.moveTo(touchX, touchY);
                        }
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (currentPath != null) {
                            if (squareBrush) {
                                float touch = touchX;
                                float brush = brushHalf;
                                float touch1 = touchY;
                                currentPath.addRect(touch - brush, touch1 - brush,
                                        touch + brush, touch1 + brush, Path.Direction.CW);
                            } else
                                currentPath.lineTo(touchX, touchY);
                            invalidate();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        showMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), false);//preview end
                        if (currentPath != null) {
                            if (squareBrush) {
                                float touch = touchX;
                                float brush = brushHalf;
                                float touch1 = touchY;
                                currentPath.addRect(touch - brush, touch1 - brush,
                                        touch + brush, touch1 + brush, Path.Direction.CW);
                            } else
                                currentPath.lineTo(touchX, touchY);
                            invalidate();

                            // Recorded at historyIndex + 1 in all six lists with a null point
                            // list, then historyIndex moves onto it and trimHistory drops any redo
                            // steps, keeping the lists the same length.
                            pathHistory.add(historyIndex + 1, new Path(currentPath));
                            brushSizes.add(historyIndex + 1, brushRadius);
                            modeHistory.add(historyIndex + 1, mode);
                            brushSquareFlags.add(historyIndex + 1, squareBrush);
                            pointHistory.add(historyIndex + 1, null);
                            insideFlags.add(historyIndex + 1, insideCut);
                            historyIndex++;
                            trimHistory();
                            // The finished path is drawn into the bitmap with a fresh paint, then
                            // cleared and dropped so onDraw has no stroke left to preview.
                            drawCanvas.drawPath(currentPath, createPaint(mode, brushRadius, squareBrush));
                            currentPath.reset();
                            currentPath = null;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    default:
                        break;
                }
            } else if (currentMode == 2) {
                // Cleared on every mode-2 event; onDraw sets it again.
                overlayNeedsUpdate = false;
                updateMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), true);
                switch (action1) {
                    case MotionEvent.ACTION_UP: {
                        // Touch coordinates are used directly as bitmap pixel coordinates, so taps
                        // outside the bitmap are ignored instead of sampled.
                        if (touchX >= 0 && touchY >= 0
                                && touchX < editBitmap.getWidth() && touchY < editBitmap.getHeight()) {
                            lastPoint = new Point((int) touchX, (int) touchY);
                            pickedColor = editBitmap.getPixel((int) touchX, (int) touchY);

                            // A tap while asyncRunning is set starts no second fill.
                            if (!asyncRunning) {
                                asyncRunning = true;
                                new FloodFillTask(EraseImageView.this, pickedColor, 1).execute();
                            }
                        }
                        updateMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), false);
                        invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_DOWN:
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        invalidate();

                    default:
                        break;
                }
            } else if (currentMode == 3) {

                switch (action1) {
                    case MotionEvent.ACTION_DOWN:
                        // A new lasso: the start point is kept in downX/downY so ACTION_UP can
                        // close back to it, and pathStarted marks it for commitPath.
                        pathStarted = true;
                        overlayNeedsUpdate = false;
                        downX = touchX;
                        downY = touchY;
                        closedPath = new Path();
                        closedPath.moveTo(touchX, touchY);
                        updateMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), true);
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        closedPath.lineTo(touchX, touchY);
                        updateMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), true);
                        invalidate();
                        break;
                    // A cancelled gesture leaves the lasso open and hasClosedPath unchanged.
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                        closedPath.lineTo(touchX, touchY);
                        // The line back to the start closes the shape, hasClosedPath lets
                        // commitPath act, and the listener then gets code 5 with flag 0.
                        closedPath.lineTo(downX, downY);
                        hasClosedPath = true;
                        updateMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), false);
                        invalidate();
                        if (actionListener != null) {
                            MultiAdapter fagment = (MultiAdapter) actionListener;
                            ((StickerRemoveActivity) fagment.activity).runOnUiThread(new VisibilityRunnable(fagment, 5, 0));
                        }
                        break;
                    default:
                        break;
                }
            } else if (currentMode == 4) {
                // Mode 4 follows the same steps as mode 1; only the paint from createPaint
                // differs.
                pendingPreview = true;
                strokePaint.setStrokeWidth(strokeWidth);

                showMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), true);//preview start

                switch (action1) {
                    case MotionEvent.ACTION_DOWN:
                        previewPaint.setStrokeWidth(brushRadius);
                        currentPath = new Path();

                        if (squareBrush) {
                            float touch = touchX;
                            float brush = brushHalf;
                            float touch1 = touchY;
                            currentPath.addRect(touch - brush, touch1 - brush,
                                    touch + brush, touch1 + brush, Path.Direction.CW);
                        } else {
                            currentPath.moveTo(touchX, touchY);
                        }
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (currentPath != null) {
                            if (squareBrush) {
                                float touch = touchX;
                                float brush = brushHalf;
                                float touch1 = touchY;
                                currentPath.addRect(touch - brush, touch1 - brush,
                                        touch + brush, touch1 + brush, Path.Direction.CW);
                            } else
                                currentPath.lineTo(touchX, touchY);
                            invalidate();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        showMagnifier(touchX, touchY, event.getRawX(), event.getRawY(), false);//preview end
                        if (currentPath != null) {
                            if (squareBrush) {
                                float touch = touchX;
                                float brush = brushHalf;
                                float touch1 = touchY;
                                currentPath.addRect(touch - brush, touch1 - brush,
                                        touch + brush, touch1 + brush, Path.Direction.CW);
                            } else
                                currentPath.lineTo(touchX, touchY);
                            invalidate();

                            pathHistory.add(historyIndex + 1, new Path(currentPath));
                            brushSizes.add(historyIndex + 1, brushRadius);
                            modeHistory.add(historyIndex + 1, mode);
                            brushSquareFlags.add(historyIndex + 1, squareBrush);
                            pointHistory.add(historyIndex + 1, null);
                            insideFlags.add(historyIndex + 1, insideCut);
                            historyIndex++;
                            trimHistory();
                            drawCanvas.drawPath(currentPath, createPaint(mode, brushRadius, squareBrush));
                            currentPath.reset();
                            currentPath = null;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    default:
                        break;
                }
            } else {
                // Other modes hand the event to the gesture handler with the parent view as target
                // and return false, so after an ACTION_DOWN this view gets no more events of that
                // gesture.
                gestureHandler.onTouchEvent(event, (View) v.getParent());
                return false;
            }
            invalidate();
            return true;
        }
        // Mode 0: the touch point is still tracked and reported, but the event only drives the
        // gesture handler; returning true keeps the event stream coming.
        touchX = event.getX();
        touchY = event.getY() - offsetPx;
        if (actionListener != null) {
            MultiAdapter fagment = (MultiAdapter) actionListener;
            ((StickerRemoveActivity) fagment.activity).runOnUiThread(new VisibilityRunnable(fagment, action, 1));
        }
        gestureHandler.onTouchEvent(event, (View) v.getParent());

        return true;
    }

    public void setActionListener(EraseActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setEraseSView(EraserCursorView sView) {
        this.magnifier = sView;
    }

    /**
     * Set the bitmap to edit; the first one is kept as the original
     *
     * @param bitmap
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap is ignored. Only the first bitmap is copied into originalBitmap; later
        // calls, such as commitPath restoring its snapshot, leave it unchanged.
        if (bitmap != null) {
            if (originalBitmap == null) {
                originalBitmap = bitmap.copy(bitmap.getConfig(), true);
            }
            canvasWidth = bitmap.getWidth();
            canvasHeight = bitmap.getHeight();

            // editBitmap is a new mutable bitmap that drawCanvas targets and the view displays, so
            // each canvas draw appears after invalidate.
            editBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, bitmap.getConfig());
            drawCanvas = new Canvas();
            drawCanvas.setBitmap(editBitmap);
            drawCanvas.drawBitmap(bitmap, 0, 0, null);
            boolean isEnabled = touchEnabled;
            if (isEnabled) {
                setTouchEnabled(touchEnabled);
            }
            super.setImageBitmap(editBitmap);
        }
    }

    /**
     * Ability to support various painting modes
     *
     * @param getmode painting mode, 0 for viewing only
     */

    public void setMODE(int getmode) {
        mode = getmode;
        // Leaving mode 2 frees tempBitmap; leaving mode 3 drops an uncommitted lasso and its
        // snapshot so commitPath cannot restore a stale image.
        if (getmode != 2 && tempBitmap != null) {
            tempBitmap.recycle();
            tempBitmap = null;
        }
        if (getmode != 3) {
            overlayNeedsUpdate = true;
            hasClosedPath = false;
            if (previewBitmap != null) {
                previewBitmap.recycle();
                previewBitmap = null;
            }
        }
    }

    public void setOffset(int offset) {
        offsetDp = offset;
        // offsetPx is unscaled here until updateScale divides it; cursorDirty makes the next
        // onDraw skip applying the pending stroke.
        this.offsetPx = ImageUtils.dpToPx(offset, context);
        this.cursorDirty = true;
    }

    public void setRadius(int radius) {
        // brushRadiusDp holds the pixel value converted from radius, and brushRadius equals it
        // until updateScale divides it by the scale.
        brushRadiusDp = ImageUtils.dpToPx(radius, getContext());
        this.brushRadius = brushRadiusDp;
        this.cursorDirty = true;
    }

    public void setThreshold(int progress) {
        this.threshold = progress;
        if (historyIndex >= 0) {
            String TAG = "Threshold set to " + progress +
                    ", in TARGET mode: " + (historyIndex < modeHistory.size() && modeHistory.get(historyIndex) == 2);
        }
    }

    public void setUndoRedoListener(UndoRedoListener undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }
}
