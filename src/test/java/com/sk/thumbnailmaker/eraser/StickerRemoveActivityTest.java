/*
 * Tests the eraser screen, StickerRemoveActivity and its EraseImageView, on a generated 100x100
 * white PNG with a 34x34 red square in the middle. open() passes the file and an id, moves the
 * clock past the delayed load and waits until eraserView exists or the activity finishes. red()
 * then finds the square's bounds in the view's scaled, padded editBitmap, so every coordinate is
 * relative to it. Each test picks a tool button, sends touches straight to onTouch, and waits on
 * asyncRunning, historyIndex and the undo and redo counters. It then checks pixels, the history
 * counters and, for save, the result intent and the saved file.
 */
package com.sk.thumbnailmaker.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sk.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import eraser.EraseImageView;

/** Native graphics, so the pixels the eraser draws are real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerRemoveActivityTest {

    /** Runs the main looper (and lets worker threads go on) until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 10 ms, about four seconds. On timeout it returns quietly, and the
        // caller's next assertion reports the failure.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs callbacks that the condition's last change posted, such as label
        // updates, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the eraser on a 100x100 white image with a red square in its middle third. */
    private static StickerRemoveActivity open(String uri) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The id 7 must come back unchanged in the result intent on save.
        Intent intent = new Intent(context, StickerRemoveActivity.class).putExtra("uri", uri).putExtra("id", 7);
        StickerRemoveActivity activity = Robolectric.buildActivity(StickerRemoveActivity.class, intent).setup().get();
        // The load starts one second after creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Either outcome ends the wait: a good image creates eraserView, and a bad URI finishes
        // the activity.
        await(() -> activity.eraserView != null || activity.isFinishing());
        return activity;
    }

    private static String image() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // x and y from 33 to 66 inclusive paint 34x34 red pixels centred in the 100x100 image.
        for (int y = 33; y < 67; y++) {
            for (int x = 33; x < 67; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so pure white and pure red survive exactly; PNG ignores the quality
            // of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The bounds of the pure red pixels in the eraser's bitmap (the image is scaled and padded). */
    private static Rect red(Bitmap bitmap) {
        // The box starts inverted, left at the width and right at 0, so the first red pixel sets
        // left and top. Only exact Color.RED counts, so blended edge pixels from scaling fall
        // outside the box. If no pixel is pure red, the box stays inverted.
        Rect box = new Rect(bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == Color.RED) {
                    box.union(x, y);
                }
            }
        }
        return box;
    }

    /** Sends one touch to the eraser at (x, y) of its bitmap; the edit point sits offsetPx above the finger. */
    private static void touch(EraseImageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // offsetPx is added to y, so the point the view edits lands on the requested (x, y) of its
        // bitmap.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y + view.offsetPx, 0);
        // Calls the listener directly, bypassing view dispatch, so the event coordinates reach it
        // exactly as given.
        view.onTouch(view, event);
        event.recycle();
    }

    /** Draws one frame of the eraser, as the screen would between touches. */
    private static void frame(EraseImageView view) {
        // Renders onto a throwaway canvas the size of editBitmap, so the view goes through a draw
        // pass without a window.
        view.draw(new Canvas(Bitmap.createBitmap(view.editBitmap.getWidth(), view.editBitmap.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void autoAtWhiteClearsTheWhiteAndSaveKeepsTheRed() throws Exception {
        StickerRemoveActivity activity = open(image());
        EraseImageView eraser = activity.eraserView;
        Rect red = red(eraser.editBitmap);

        // Selects the auto tool, which clears a region by colour from the touched point.
        activity.findViewById(R.id.btn_auto).performClick();
        // Half of red.left plus 10 lands in the white margin left of the square. For example,
        // red.left 60 gives x 40, on the square's centre row.
        float whiteX = red.left / 2f + 10, whiteY = red.exactCenterY();
        assertEquals(Color.WHITE, eraser.editBitmap.getPixel((int) whiteX, (int) whiteY));
        touch(eraser, MotionEvent.ACTION_DOWN, whiteX, whiteY);
        touch(eraser, MotionEvent.ACTION_UP, whiteX, whiteY);
        // The auto clear runs off the main thread, and asyncRunning goes false once its result is
        // in editBitmap.
        await(() -> !eraser.asyncRunning);
        assertEquals(Color.TRANSPARENT, eraser.editBitmap.getPixel((int) whiteX, (int) whiteY));
        assertEquals(Color.RED, eraser.editBitmap.getPixel(red.centerX(), red.centerY()));
        // Undo then redo replays the fill's points onto the original.
        Bitmap filled = eraser.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        activity.findViewById(R.id.btn_undo).performClick();
        // historyIndex -1 means no step is applied, and a redo count of "1" means the fill can be
        // replayed.
        await(() -> eraser.historyIndex == -1 && "1".equals(activity.redoText.getText().toString()));
        activity.findViewById(R.id.btn_redo).performClick();
        await(() -> eraser.historyIndex == 0 && "0".equals(activity.redoText.getText().toString()));
        // sameAs compares every pixel, so redo must reproduce the fill exactly.
        assertTrue(filled.sameAs(eraser.editBitmap));

        activity.findViewById(R.id.save_image_btn).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, result.getIntExtra("id", 0));
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("path"));
        // The saved image is resized to the activity's fixed target size, not to the view's bitmap
        // size.
        assertEquals(StickerRemoveActivity.targetWidth, saved.getWidth());
        assertEquals(StickerRemoveActivity.targetHeight, saved.getHeight());
        int w = saved.getWidth(), h = saved.getHeight();
        assertEquals(Color.RED, saved.getPixel(w / 2, h / 2));
        assertEquals(0, Color.alpha(saved.getPixel(w / 5, h / 2)));
        // White has green 255 and red has green 0. Any pixel that is not transparent must have
        // green below 128, so no white or light blended pixel may survive the save.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = saved.getPixel(x, y);
                assertTrue("white kept at " + x + "," + y, Color.alpha(pixel) == 0 || Color.green(pixel) < 128);
            }
        }
    }

    @Test
    public void eraseStrokeCanBeUndoneAndRedone() throws Exception {
        StickerRemoveActivity activity = open(image());
        EraseImageView eraser = activity.eraserView;
        Rect red = red(eraser.editBitmap);
        // The undo button starts disabled because no edit exists yet.
        assertFalse(activity.undoButton.isEnabled());

        activity.findViewById(R.id.btn_erase).performClick();
        // A frame is drawn before and between touches, in the order a real screen would draw them.
        frame(eraser);
        // A horizontal stroke along the square's centre row, from 5 px inside the left edge to 5
        // px inside the right.
        touch(eraser, MotionEvent.ACTION_DOWN, red.left + 5, red.centerY());
        touch(eraser, MotionEvent.ACTION_MOVE, red.right - 5, red.centerY());
        frame(eraser);
        touch(eraser, MotionEvent.ACTION_UP, red.right - 5, red.centerY());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.TRANSPARENT, eraser.editBitmap.getPixel(red.centerX(), red.centerY()));
        // Two pixels below the top edge stays red, so the brush clears a band around the stroke
        // and not the whole square.
        assertEquals(Color.RED, eraser.editBitmap.getPixel(red.centerX(), red.top + 2));
        // The stroke is recorded as one history step.
        assertEquals("1", activity.undoText.getText().toString());
        assertTrue(activity.undoButton.isEnabled());

        activity.findViewById(R.id.btn_undo).performClick();
        await(() -> eraser.historyIndex == -1 && "1".equals(activity.redoText.getText().toString()));
        assertEquals(Color.RED, eraser.editBitmap.getPixel(red.centerX(), red.centerY()));
        assertEquals("0", activity.undoText.getText().toString());
        assertTrue(activity.redoButton.isEnabled());

        activity.findViewById(R.id.btn_redo).performClick();
        await(() -> eraser.historyIndex == 0 && "0".equals(activity.redoText.getText().toString()));
        assertEquals(Color.TRANSPARENT, eraser.editBitmap.getPixel(red.centerX(), red.centerY()));
        assertEquals("1", activity.undoText.getText().toString());
        assertFalse(activity.redoButton.isEnabled());
    }

    @Test
    public void eraseTapClearsAndRedoingItLeavesUndoEnabled() throws Exception {
        StickerRemoveActivity activity = open(image());
        EraseImageView eraser = activity.eraserView;
        Rect red = red(eraser.editBitmap);

        activity.findViewById(R.id.btn_erase).performClick();
        // A down and up at the same point, with no move, must still clear under the brush.
        touch(eraser, MotionEvent.ACTION_DOWN, red.centerX(), red.centerY());
        touch(eraser, MotionEvent.ACTION_UP, red.centerX(), red.centerY());
        assertEquals(Color.TRANSPARENT, eraser.editBitmap.getPixel(red.centerX(), red.centerY()));

        activity.findViewById(R.id.btn_undo).performClick();
        await(() -> eraser.historyIndex == -1 && "1".equals(activity.redoText.getText().toString()));
        activity.findViewById(R.id.btn_redo).performClick();
        await(() -> eraser.historyIndex == 0 && "0".equals(activity.redoText.getText().toString()));
        // Redoing the single step must leave undo enabled, so the step can be undone again.
        assertTrue(activity.undoButton.isEnabled());
    }

    @Test
    public void lassoInsideCutClearsTheInsideAndOutsideCutKeepsOnlyIt() throws Exception {
        StickerRemoveActivity activity = open(image());
        EraseImageView eraser = activity.eraserView;
        Rect red = red(eraser.editBitmap);

        // A rectangle over the red square's left half and the white to its left.
        activity.findViewById(R.id.btn_lasso).performClick();
        // The four touches trace a rectangle from 20 px left of the square to its centre column,
        // over its full height.
        touch(eraser, MotionEvent.ACTION_DOWN, red.left - 20, red.top);
        touch(eraser, MotionEvent.ACTION_MOVE, red.centerX(), red.top);
        touch(eraser, MotionEvent.ACTION_MOVE, red.centerX(), red.bottom);
        touch(eraser, MotionEvent.ACTION_UP, red.left - 20, red.bottom);
        shadowOf(Looper.getMainLooper()).idle();
        // The inside cut clears what the outline encloses, which is the square's left half and the
        // white strip beside it.
        activity.findViewById(R.id.inside_cut_lay).performClick();

        Bitmap cut = eraser.editBitmap;
        assertEquals(Color.TRANSPARENT, cut.getPixel(red.left + 10, red.bottom - 10));
        assertEquals(Color.TRANSPARENT, cut.getPixel(red.left - 5, red.bottom - 5));
        assertEquals(Color.RED, cut.getPixel(red.right - 10, red.centerY()));
        assertEquals(Color.WHITE, cut.getPixel(red.left / 2, red.centerY()));
        assertEquals("1", activity.undoText.getText().toString());

        // the other side of the same outline replaces that cut: only the inside stays
        activity.findViewById(R.id.outside_cut_lay).performClick();
        cut = eraser.editBitmap;
        assertEquals(Color.RED, cut.getPixel(red.left + 10, red.bottom - 10));
        assertEquals(Color.WHITE, cut.getPixel(red.left - 5, red.bottom - 5));
        assertEquals(Color.TRANSPARENT, cut.getPixel(red.right - 10, red.centerY()));
        // 15 px below the square lies outside the outline, so the outside cut clears it.
        assertEquals(Color.TRANSPARENT, cut.getPixel(red.left, red.bottom + 15));
        assertEquals(Color.TRANSPARENT, cut.getPixel(red.left / 2, red.centerY()));
        assertEquals("1", activity.undoText.getText().toString());
    }

    @Test
    public void badUriShowsImportErrorAndFinishes() throws Exception {
        // A missing file makes the delayed load fail, and open() returns once the activity is
        // finishing.
        StickerRemoveActivity activity = open("/no/such/image.png");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        // A failed import must not report success to the caller.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        StickerRemoveActivity activity = open(image());
        // Back opens a confirmation dialog instead of finishing at once.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that confirms leaving the screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
