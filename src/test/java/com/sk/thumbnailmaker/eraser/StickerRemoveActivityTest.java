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
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sk.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import eraser.EraseImageView;

/**
 * Runs with Robolectric's default (legacy) graphics: the native graphics runtime fails to load its
 * system fonts on these machines, so pixels drawn through a Canvas are not checked here.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerRemoveActivityTest {

    /** Runs the main looper (and lets worker threads go on) until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the eraser for the image at uri with id 7 and waits for the load to end. */
    private static StickerRemoveActivity open(String uri) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, StickerRemoveActivity.class).putExtra("uri", uri).putExtra("id", 7);
        StickerRemoveActivity activity = Robolectric.buildActivity(StickerRemoveActivity.class, intent).setup().get();
        // The load starts one second after creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        await(() -> activity.eraserView != null || activity.isFinishing());
        return activity;
    }

    private static String image() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Sends one touch to the eraser at (x, y); the edit point sits offsetPx above the finger. */
    private static void touch(EraseImageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y + view.offsetPx, 0);
        view.onTouch(view, event);
        event.recycle();
    }

    @Test
    public void saveReturnsIdAndPngOfTheImageSize() throws Exception {
        StickerRemoveActivity activity = open(image());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_auto).performClick();
        assertEquals(2, EraseImageView.mode);
        activity.findViewById(R.id.save_image_btn).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, result.getIntExtra("id", 0));
        String path = result.getStringExtra("path");
        assertTrue(new File(path).isFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(StickerRemoveActivity.targetWidth, saved.getWidth());
        assertEquals(StickerRemoveActivity.targetHeight, saved.getHeight());
    }

    @Test
    public void eraseStrokeCanBeUndoneAndRedone() throws Exception {
        StickerRemoveActivity activity = open(image());
        EraseImageView eraser = activity.eraserView;
        assertFalse(activity.undoButton.isEnabled());

        activity.findViewById(R.id.btn_erase).performClick();
        touch(eraser, MotionEvent.ACTION_DOWN, 20, 20);
        touch(eraser, MotionEvent.ACTION_MOVE, 60, 20);
        touch(eraser, MotionEvent.ACTION_UP, 60, 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, eraser.historyIndex);
        assertEquals("1", activity.undoText.getText().toString());
        assertTrue(activity.undoButton.isEnabled());

        activity.findViewById(R.id.btn_undo).performClick();
        await(() -> eraser.historyIndex == -1 && "1".equals(activity.redoText.getText().toString()));
        assertEquals("0", activity.undoText.getText().toString());
        assertTrue(activity.redoButton.isEnabled());

        activity.findViewById(R.id.btn_redo).performClick();
        await(() -> eraser.historyIndex == 0 && "0".equals(activity.redoText.getText().toString()));
        assertEquals("1", activity.undoText.getText().toString());
        assertFalse(activity.redoButton.isEnabled());
    }

    @Test
    public void badUriShowsImportErrorAndFinishes() throws Exception {
        // Legacy graphics would decode any bytes; this makes a missing image decode to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        StickerRemoveActivity activity = open("/no/such/image.png");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        StickerRemoveActivity activity = open(image());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
