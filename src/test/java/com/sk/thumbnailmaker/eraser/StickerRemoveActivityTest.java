package com.sk.thumbnailmaker.eraser;

import static org.junit.Assert.assertEquals;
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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.sk.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import eraser.EraseImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerRemoveActivityTest {

    /** Runs the main looper (and lets worker threads go on) until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the eraser on a 100x100 white image with a red 40x40 square in the middle. */
    private static StickerRemoveActivity open(String uri) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, StickerRemoveActivity.class).putExtra("uri", uri).putExtra("id", 7);
        StickerRemoveActivity activity = Robolectric.buildActivity(StickerRemoveActivity.class, intent).setup().get();
        // The load starts one second after creation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        await(() -> activity.eraserView != null || activity.isFinishing());
        return activity;
    }

    private static String redSquareImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 30; x < 70; x++) {
            for (int y = 30; y < 70; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Sends one touch to the eraser at bitmap point (x, y); the edit point sits offsetPx above the finger. */
    private static void touch(EraseImageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y + view.offsetPx, 0);
        view.onTouch(view, event);
        event.recycle();
    }

    @Test
    public void autoClearsWhiteAndSaveReturnsThePng() throws Exception {
        StickerRemoveActivity activity = open(redSquareImage());
        EraseImageView eraser = activity.eraserView;
        int w = eraser.editBitmap.getWidth();
        int h = eraser.editBitmap.getHeight();

        activity.findViewById(R.id.btn_auto).performClick();
        // A white point inside the image, away from the transparent padding.
        touch(eraser, MotionEvent.ACTION_UP, w * 0.25f, h * 0.25f);
        await(() -> !eraser.asyncRunning);
        assertEquals(0, Color.alpha(eraser.editBitmap.getPixel(w / 4, h / 4)));
        assertEquals(Color.RED, eraser.editBitmap.getPixel(w / 2, h / 2));

        activity.findViewById(R.id.save_image_btn).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, result.getIntExtra("id", 0));
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("path"));
        assertEquals(StickerRemoveActivity.targetWidth, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(0, Color.alpha(saved.getPixel(saved.getWidth() / 5, saved.getHeight() / 5)));
    }

    @Test
    public void eraseThenUndoAndRedo() throws Exception {
        StickerRemoveActivity activity = open(redSquareImage());
        EraseImageView eraser = activity.eraserView;
        int y = eraser.editBitmap.getHeight() / 2;
        int x = eraser.editBitmap.getWidth() / 2;
        Canvas screen = new Canvas(Bitmap.createBitmap(eraser.editBitmap.getWidth(), eraser.editBitmap.getHeight(), Bitmap.Config.ARGB_8888));

        activity.findViewById(R.id.btn_erase).performClick();
        touch(eraser, MotionEvent.ACTION_DOWN, x - 20, y);
        touch(eraser, MotionEvent.ACTION_MOVE, x + 20, y);
        eraser.draw(screen);
        touch(eraser, MotionEvent.ACTION_UP, x + 20, y);
        assertEquals(0, Color.alpha(eraser.editBitmap.getPixel(x, y)));
        assertEquals("1", activity.undoText.getText().toString());

        activity.findViewById(R.id.btn_undo).performClick();
        await(() -> activity.eraserView.historyIndex == -1);
        assertEquals(Color.RED, activity.eraserView.editBitmap.getPixel(x, y));

        activity.findViewById(R.id.btn_redo).performClick();
        await(() -> activity.eraserView.historyIndex == 0);
        assertEquals(0, Color.alpha(activity.eraserView.editBitmap.getPixel(x, y)));
    }

    @Test
    public void lassoInsideCutKeepsOnlyTheInside() throws Exception {
        StickerRemoveActivity activity = open(redSquareImage());
        EraseImageView eraser = activity.eraserView;
        int w = eraser.editBitmap.getWidth();
        int h = eraser.editBitmap.getHeight();

        activity.findViewById(R.id.btn_lasso).performClick();
        touch(eraser, MotionEvent.ACTION_DOWN, w * 0.4f, h * 0.4f);
        touch(eraser, MotionEvent.ACTION_MOVE, w * 0.6f, h * 0.4f);
        touch(eraser, MotionEvent.ACTION_MOVE, w * 0.6f, h * 0.6f);
        touch(eraser, MotionEvent.ACTION_UP, w * 0.4f, h * 0.6f);
        activity.findViewById(R.id.inside_cut_lay).performClick();
        await(() -> !eraser.asyncRunning);

        assertEquals(Color.RED, activity.eraserView.editBitmap.getPixel(w / 2, h / 2));
        assertEquals(0, Color.alpha(activity.eraserView.editBitmap.getPixel(w / 4, h / 4)));
    }

    @Test
    public void badUriShowsImportErrorAndFinishes() throws Exception {
        StickerRemoveActivity activity = open("/no/such/image.png");
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
