/*
 * Runs one of three background jobs on an AsyncTask, chosen by taskType. Types 0 and 1 erase the
 * connected region of pixels similar to a reference color, starting at the view's lastPoint; any
 * other type (set by the SVG constructor) parses a raw SVG resource for an SVGImageView. For the
 * fills, onPreExecute shows a non-cancelable progress dialog. doInBackground then scans a pixel
 * array, writes it back to editBitmap and records the erased points in the view's six parallel
 * history lists. onPostExecute dismisses the dialog, redraws and clears asyncRunning, and for type
 * 1 it stores the returned pre-fill copy of editBitmap as the view's tempBitmap.
 */
package eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import app.network.MultiAdapter;

import com.caverock.androidsvg.SVGImageView;
import com.sk.thumbnailmaker.eraser.StickerRemoveActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Vector;

import com.caverock.androidsvg.SVGParseException;


import text.StringBuilders;

public final class FloodFillTask extends AsyncTask {
    /**
     * 0 and 1 select the two fill variants on an EraseImageView; every other value takes the SVG
     * branch in all three lifecycle methods.
     */
    public final int taskType;
    /**
     * For types 0 and 1 this holds a Vector of the Points erased in this run. For the SVG type it
     * holds the Context used to open the resource.
     */
    public Object data;
    public final ImageView target;
    /**
     * Types 0 and 1 compare each pixel against this value as the reference color, and 0 makes them
     * return without filling. The SVG type uses it as the raw resource id.
     */
    public final int thresholdMode;

    public FloodFillTask(EraseImageView eraseImageView, int thresholdMode, int taskType) {
        this.taskType = taskType;
        this.target = eraseImageView;
        this.thresholdMode = thresholdMode;
    }

    /**
     * Scanline helper for type 1: it erases one pixel by setting it to 0, records it, and queues
     * the pixels directly above and below if they still match. The y > 0 and y < height - 1 guards
     * keep those neighbor reads inside the array.
     */
    public void floodFillLine(LinkedList<Point> queue, int[] pixels, int x, int y, int width, int height, int color) {
        pixels[(y * width) + x] = 0;
        ((Vector) this.data).add(new Point(x, y));
        int aboveY = y - 1;
        if (y > 0 && isSimilarColor(pixels[(width * aboveY) + x], color)) {
            queue.add(new Point(x, aboveY));
        }
        if (y < height - 1) {
            int belowY = y + 1;
            if (isSimilarColor(pixels[(width * belowY) + x], color)) {
                queue.add(new Point(x, belowY));
            }
        }
    }

    /**
     * A 0 on either side is never similar, and the fills write 0 into every erased pixel, so
     * erased pixels act as walls. Otherwise an exact match passes, and other pairs pass when red,
     * green and blue each differ by at most the view's threshold; alpha is not compared. With
     * threshold 10, 0xFF102030 and 0xFF1A2A3A differ by 10 per channel and match, while 0xFF1B2030
     * differs by 11 in red and does not.
     */
    public boolean isSimilarColor(int color, int otherColor) {
        int type = this.taskType;
        boolean similar = false;
        ImageView imageView = this.target;
        switch (type) {
            case 0:
                if (color != 0 && otherColor != 0) {
                    if (color == otherColor) {
                        similar = true;
                    } else if (Math.abs(Color.red(color) - Color.red(otherColor)) <= ((EraseImageView) imageView).threshold && Math.abs(Color.green(color) - Color.green(otherColor)) <= ((EraseImageView) imageView).threshold && Math.abs(Color.blue(color) - Color.blue(otherColor)) <= ((EraseImageView) imageView).threshold) {
                        similar = true;
                    }
                }
                return similar;
            default:
                if (color != 0 && otherColor != 0) {
                    if (color == otherColor) {
                        similar = true;
                    } else if (Math.abs(Color.red(color) - Color.red(otherColor)) <= ((EraseImageView) imageView).threshold && Math.abs(Color.green(color) - Color.green(otherColor)) <= ((EraseImageView) imageView).threshold && Math.abs(Color.blue(color) - Color.blue(otherColor)) <= ((EraseImageView) imageView).threshold) {
                        similar = true;
                    }
                }
                return similar;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        int type = this.taskType;
        int value = this.thresholdMode;
        ImageView imageView = this.target;
        switch (type) {
            case 0:
                EraseImageView eraseImageView = (EraseImageView) imageView;
                // A reference color of 0 skips all work, since isSimilarColor would reject every
                // pixel anyway.
                if (value != 0) {
                    this.data = new Vector();
                    Point point = eraseImageView.lastPoint;
                    ArrayList pointHistory = eraseImageView.pointHistory;
                    ArrayList pathHistory = eraseImageView.pathHistory;
                    ArrayList modeHistory = eraseImageView.modeHistory;
                    int startX = point.x;
                    int startY = point.y;
                    Point seed = new Point(startX, startY);
                    int fillMode = 2;
                    if (value != 0) {
                        int width = eraseImageView.canvasWidth;
                        int height = eraseImageView.canvasHeight;
                        int[] pixels = new int[width * height];
                        // Type 0 reads pixels from tempBitmap and writes the result into
                        // editBitmap. Both bitmaps must be at least canvasWidth by canvasHeight.
                        eraseImageView.tempBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        // Queue-based scanline fill: each polled point that still matches starts a
                        // run. The run walks left from the point itself and then right from x + 1,
                        // erasing and recording every matching pixel and queuing matching
                        // neighbors above and below.
                        LinkedList queue = new LinkedList();
                        queue.add(seed);
                        while (!queue.isEmpty()) {
                            Point current = (Point) queue.poll();
                            // A point can be queued more than once; a repeat finds its pixel
                            // already 0 and is skipped here.
                            if (isSimilarColor(pixels[EraseImageView.pixelIndex(current.x, current.y, width)], value)) {
                                Point leftPoint = new Point(current);
                                while (true) {
                                    int leftX = leftPoint.x;
                                    if (leftX >= 0 && isSimilarColor(pixels[EraseImageView.pixelIndex(leftX, leftPoint.y, width)], value)) {
                                        pixels[EraseImageView.pixelIndex(leftPoint.x, leftPoint.y, width)] = 0;
                                        ((Vector) this.data).add(new Point(leftPoint.x, leftPoint.y));
                                        int leftY = leftPoint.y;
                                        // The row checks keep neighbor reads within rows 0 to
                                        // height - 1; the column is already in range because the
                                        // loop condition tested it.
                                        if (leftY > 0) {
                                            int aboveX = leftPoint.x;
                                            int aboveY = leftY - 1;
                                            if (isSimilarColor(pixels[EraseImageView.pixelIndex(aboveX, aboveY, width)], value)) {
                                                queue.add(new Point(leftPoint.x, leftPoint.y - 1));
                                            }
                                        }
                                        if (leftPoint.y < height - 1 && isSimilarColor(pixels[EraseImageView.pixelIndex(leftPoint.x, leftPoint.y + 1, width)], value)) {
                                            queue.add(new Point(leftPoint.x, leftPoint.y + 1));
                                        }
                                        leftPoint.x--;
                                    } else {
                                        break;
                                    }
                                }
                                Point rightPoint = new Point(current.x + 1, current.y);
                                while (true) {
                                    int rightX = rightPoint.x;
                                    if (rightX < width && isSimilarColor(pixels[EraseImageView.pixelIndex(rightX, rightPoint.y, width)], value)) {
                                        pixels[EraseImageView.pixelIndex(rightPoint.x, rightPoint.y, width)] = 0;
                                        ((Vector) this.data).add(new Point(rightPoint.x, rightPoint.y));
                                        int rightY = rightPoint.y;
                                        if (rightY > 0) {
                                            int aboveX = rightPoint.x;
                                            int aboveY = rightY - 1;
                                            if (isSimilarColor(pixels[EraseImageView.pixelIndex(aboveX, aboveY, width)], value)) {
                                                queue.add(new Point(rightPoint.x, rightPoint.y - 1));
                                            }
                                        }
                                        if (rightPoint.y < height - 1 && isSimilarColor(pixels[EraseImageView.pixelIndex(rightPoint.x, rightPoint.y + 1, width)], value)) {
                                            queue.add(new Point(rightPoint.x, rightPoint.y + 1));
                                        }
                                        rightPoint.x++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        // Every matching pixel reached from the seed is now 0 in the array, so
                        // this single copy erases that region in editBitmap.
                        eraseImageView.editBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    }
                    if (value != 0) {
                        int index = eraseImageView.historyIndex;
                        int nextIndex = index + 1;
                        // A new history entry is made unless the current entry is already a fill
                        // (mode 2) and is the last one. The index < 0 test comes first, so an
                        // empty history never reaches modeHistory.get.
                        if (index < 0 || !((Integer) modeHistory.get(index)).equals(2) || eraseImageView.historyIndex != modeHistory.size() - 1) {
                            ArrayList insideFlags = eraseImageView.insideFlags;
                            ArrayList squareFlags = eraseImageView.brushSquareFlags;
                            ArrayList brushSizes = eraseImageView.brushSizes;
                            // The six lists hold one slot per history step at the same index, so
                            // every insert and remove has to touch all of them together.
                            pathHistory.add(nextIndex, new Path());
                            brushSizes.add(nextIndex, Integer.valueOf(eraseImageView.brushRadius));
                            modeHistory.add(nextIndex, Integer.valueOf(fillMode));
                            squareFlags.add(nextIndex, Boolean.valueOf(eraseImageView.squareBrush));
                            pointHistory.add(nextIndex, new Vector((Vector) this.data));
                            insideFlags.add(nextIndex, Boolean.valueOf(eraseImageView.insideCut));
                            eraseImageView.historyIndex = nextIndex;
                            // Removing everything after the new entry discards the redo steps.
                            // Example: with 5 entries and historyIndex 2, the insert at 3 gives 6
                            // entries, historyIndex becomes 3, and index 4 is removed twice,
                            // leaving 4.
                            int size = pathHistory.size();
                            int removeIndex = eraseImageView.historyIndex + 1;
                            while (size > removeIndex) {
                                Log.i("testings", "Clearing index: " + removeIndex);
                                pathHistory.remove(removeIndex);
                                brushSizes.remove(removeIndex);
                                modeHistory.remove(removeIndex);
                                squareFlags.remove(removeIndex);
                                pointHistory.remove(removeIndex);
                                insideFlags.remove(removeIndex);
                                size = pathHistory.size();
                            }
                            UndoRedoListener undoRedoListener = eraseImageView.undoRedoListener;
                            if (undoRedoListener != null) {
                                // The undo count is the number of steps up to and including
                                // historyIndex. The redo count passed is always 0, because the
                                // tail was just removed.
                                int undoCount = eraseImageView.historyIndex + 1;
                                undoRedoListener.updateUndo(undoCount, true);
                                eraseImageView.undoRedoListener.updateRedo(modeHistory.size() - (eraseImageView.historyIndex + 1), false);
                            }
                        } else {
                            // A type 0 fill made right after another fill at the end of history
                            // adds no undo step; the earlier run's recorded points are overwritten
                            // by this run's.
                            pointHistory.set(eraseImageView.historyIndex, new Vector((Vector) this.data));
                        }
                        StringBuilders.of(value, "Time: ", " CurIndx: ").append(eraseImageView.historyIndex).append(" Changes size: ")
                                .append(pathHistory.size()).toString();
                    }
                }
                return null;
            case 1:
                EraseImageView eraseImageView2 = (EraseImageView) imageView;
                // With a reference color of 0, type 1 returns null without touching the bitmap.
                if (value == 0) {
                    return null;
                }
                this.data = new Vector();
                ArrayList pathHistory = eraseImageView2.pathHistory;
                Bitmap editBitmap = eraseImageView2.editBitmap;
                // Bitmap.copy with true yields a separate mutable bitmap, so the fill below
                // changes editBitmap but not this snapshot.
                Bitmap copy = editBitmap.copy(editBitmap.getConfig(), true);
                Point lastPoint = eraseImageView2.lastPoint;
                Point seed = new Point(lastPoint.x, lastPoint.y);
                if (value == 0) {
                    return copy;
                }
                int width = eraseImageView2.canvasWidth;
                int height = eraseImageView2.canvasHeight;
                int[] pixels = new int[width * height];
                // Unlike type 0, type 1 reads from and writes back to the same editBitmap, erasing
                // each pixel through floodFillLine.
                editBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                LinkedList<Point> queue = new LinkedList<>();
                queue.add(seed);
                while (!queue.isEmpty()) {
                    Point current = queue.poll();
                    // Like type 0, this scan tests x >= 0, so it reaches column 0.
                    if (isSimilarColor(pixels[(current.y * width) + current.x], value)) {
                        int startX = current.x;
                        int rowY = current.y;
                        // The leftward loop starts at the point itself and the rightward one at
                        // startX + 1, so the seed column is erased once.
                        for (int x = startX; x >= 0 && isSimilarColor(pixels[(rowY * width) + x], value); x--) {
                            floodFillLine(queue, pixels, x, rowY, width, height, value);
                        }
                        for (int x = startX + 1; x < width && isSimilarColor(pixels[(rowY * width) + x], value); x++) {
                            floodFillLine(queue, pixels, x, rowY, width, height, value);
                        }
                    }
                }
                editBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                ArrayList insideFlags = eraseImageView2.insideFlags;
                ArrayList pointHistory = eraseImageView2.pointHistory;
                ArrayList squareFlags = eraseImageView2.brushSquareFlags;
                ArrayList modeHistory = eraseImageView2.modeHistory;
                ArrayList brushSizes = eraseImageView2.brushSizes;
                // Type 1 always inserts a new mode-2 entry after historyIndex and never reuses the
                // previous one. It then trims the redo tail and updates the listener the same way
                // as type 0.
                pathHistory.add(eraseImageView2.historyIndex + 1, new Path());
                brushSizes.add(eraseImageView2.historyIndex + 1, Integer.valueOf(eraseImageView2.brushRadius));
                modeHistory.add(eraseImageView2.historyIndex + 1, 2);
                squareFlags.add(eraseImageView2.historyIndex + 1, Boolean.valueOf(eraseImageView2.squareBrush));
                pointHistory.add(eraseImageView2.historyIndex + 1, new Vector((Vector) this.data));
                insideFlags.add(eraseImageView2.historyIndex + 1, Boolean.valueOf(eraseImageView2.insideCut));
                eraseImageView2.historyIndex++;
                int size = pathHistory.size();
                int removeIndex = eraseImageView2.historyIndex + 1;
                while (size > removeIndex) {
                    pathHistory.remove(removeIndex);
                    brushSizes.remove(removeIndex);
                    modeHistory.remove(removeIndex);
                    squareFlags.remove(removeIndex);
                    pointHistory.remove(removeIndex);
                    insideFlags.remove(removeIndex);
                    size = pathHistory.size();
                }
                UndoRedoListener undoRedoListener = eraseImageView2.undoRedoListener;
                if (undoRedoListener != null) {
                    int undoCount = eraseImageView2.historyIndex + 1;
                    undoRedoListener.updateUndo(undoCount, true);
                    eraseImageView2.undoRedoListener.updateRedo(modeHistory.size() - (eraseImageView2.historyIndex + 1), false);
                }
                // The listener is cast to MultiAdapter, and a VisibilityRunnable carrying the
                // current mode is posted to its activity's UI thread, since doInBackground runs on
                // a worker thread.
                EraseActionListener eraseActionListener = eraseImageView2.actionListener;
                if (eraseActionListener != null) {
                    int currentMode = EraseImageView.mode;
                    MultiAdapter multiAdapter = (MultiAdapter) eraseActionListener;
                    ((StickerRemoveActivity) multiAdapter.delegate).runOnUiThread(new VisibilityRunnable(multiAdapter, currentMode, 0));
                }
                eraseImageView2.cursorDirty = true;
                return copy;
            default:
                SVG svgDocument;
                try {
                    // The SVG type opens the raw resource named by thresholdMode through the
                    // Context kept in data.
                    Resources resources = ((Context) this.data).getResources();
                    InputStream stream = resources.openRawResource(value);
                    try {
                        svgDocument = SVG.getFromInputStream(stream);
                    } finally {
                        // A failure while closing is ignored, so a document that was already
                        // parsed is still returned.
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                } catch (SVGParseException e) {
                    // A parse error is logged with the resource id in hex and yields null, which
                    // onPostExecute skips.
                    Log.e("FloodFillTask", String.format("Error loading resource 0x%x: %s", Integer.valueOf(value), e.getMessage()));
                    svgDocument = null;
                }
                return svgDocument;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        int type = this.taskType;
        ImageView imageView = this.target;
        switch (type) {
            case 0:
                EraseImageView eraseImageView = (EraseImageView) imageView;
                // The dialog created in onPreExecute is dismissed and dropped, and the view is
                // redrawn with the updated editBitmap.
                eraseImageView.progressDialog.dismiss();
                eraseImageView.progressDialog = null;
                eraseImageView.invalidate();
                eraseImageView.asyncRunning = false;
                return;
            case 1:
                Bitmap bitmap = (Bitmap) result;
                EraseImageView eraseImageView2 = (EraseImageView) imageView;
                if (bitmap != null) {
                    // A null result (reference color 0) leaves tempBitmap unchanged.
                    eraseImageView2.tempBitmap = bitmap;
                }
                eraseImageView2.progressDialog.dismiss();
                eraseImageView2.progressDialog = null;
                eraseImageView2.invalidate();
                eraseImageView2.asyncRunning = false;
                return;
            default:
                SVG svgDocument = (SVG) result;
                SVGImageView svgImageView = (SVGImageView) imageView;
                // When parsing failed, the view keeps whatever it showed before.
                if (svgDocument != null) {
                    svgImageView.setSVG(svgDocument);
                }
                return;
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        int type = this.taskType;
        ImageView imageView = this.target;
        switch (type) {
            case 0:
                super.onPreExecute();
                EraseImageView eraseImageView = (EraseImageView) imageView;
                // The dialog is kept on the view because onPostExecute dismisses it through this
                // field and then sets the field to null.
                eraseImageView.progressDialog = new ProgressDialog(eraseImageView.getContext());
                eraseImageView.progressDialog.setMessage("Processing...");
                eraseImageView.progressDialog.setCancelable(false);
                eraseImageView.progressDialog.show();
                return;
            case 1:
                super.onPreExecute();
                EraseImageView eraseImageView2 = (EraseImageView) imageView;
                eraseImageView2.progressDialog = new ProgressDialog(eraseImageView2.getContext());
                eraseImageView2.progressDialog.setMessage("Processing...");
                eraseImageView2.progressDialog.setCancelable(false);
                eraseImageView2.progressDialog.show();
                return;
            default:
                // The SVG type loads without a dialog.
                super.onPreExecute();
                return;
        }
    }

    /**
     * Sets taskType to 2, so all three lifecycle methods take their default branch. The Context
     * goes into data and the resource id into thresholdMode.
     */
    public FloodFillTask(SVGImageView svgImageView, Context context, int resourceId) {
        this.taskType = 2;
        this.target = svgImageView;
        this.data = context;
        this.thresholdMode = resourceId;
    }
}
