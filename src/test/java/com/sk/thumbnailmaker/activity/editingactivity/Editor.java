/*
 * Shared helpers for the editor tests. They write solid-colour PNG files to use as backgrounds or
 * stickers, open the editor as the background screens do, and drive the main looper until posted
 * work is done. They also render a view into a bitmap and count the pixels near a colour. `open`
 * blocks until the editor's static background bitmap is set, so the tests can add layers straight
 * after it returns.
 */
package com.sk.thumbnailmaker.activity.editingactivity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Opens the editor the way the background screens do, and waits for its posted steps. */
final class Editor {
    private Editor() {
    }

    /**
     * Writes a width x height PNG filled with one colour to the app's cache folder and returns the
     * file; the quality value 100 has no effect on PNG output.
     */
    static File image(String name, int width, int height, int color) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Lets the posted layout pass run, as it does on screen before the user's next tap. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Draws a view as it shows on screen (needs NATIVE graphics). */
    static Bitmap render(View view) {
        settle();
        // Width and height are clamped to at least 1, because a zero-sized bitmap can't be created
        // before the view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Counts the pixels that are close to a colour. */
    static int count(Bitmap bitmap, int color) {
        return (int) find(bitmap, color)[0];
    }

    /** The mean x of the pixels close to a colour. */
    static float meanX(Bitmap bitmap, int color) {
        long[] found = find(bitmap, color);
        // Dividing by at least 1 gives 0 when no pixel matches, instead of dividing by zero; for
        // example, matches at x = 2 and x = 4 give 6 / 2 = 3.
        return found[1] / (float) Math.max(1, found[0]);
    }

    /**
     * Returns {number of matching pixels, sum of their x}. A pixel matches when its red, green and
     * blue channels each differ by less than 40 from the colour's channels; alpha is not compared.
     */
    private static long[] find(Bitmap bitmap, int color) {
        long[] found = new long[2];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(android.graphics.Color.red(p) - android.graphics.Color.red(color)) < 40
                        && Math.abs(android.graphics.Color.green(p) - android.graphics.Color.green(color)) < 40
                        && Math.abs(android.graphics.Color.blue(p) - android.graphics.Color.blue(color)) < 40) {
                    found[0]++;
                    found[1] += x;
                }
            }
        }
        return found;
    }

    /**
     * Opens the editor with a user frame whose background is the given file; the empty "hex" extra
     * goes with it.
     */
    static ThumbnailActivity open(String ratio, File background) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThumbnailActivity.class);
        intent.putExtra("ratio", ratio);
        intent.putExtra("loadUserFrame", true);
        intent.putExtra("profile", Uri.fromFile(background).toString());
        intent.putExtra("hex", "");
        // Clears the static bitmap left by an earlier test, so the wait below only ends once this
        // activity has loaded its own background.
        ThumbnailActivity.backgroundBitmap = null;
        ThumbnailActivity activity = Robolectric.buildActivity(ThumbnailActivity.class, intent).setup().get();
        await(() -> ThumbnailActivity.backgroundBitmap != null);
        return activity;
    }

    /**
     * Up to 300 rounds of 20 ms looper time plus a 10 ms sleep; unlike the list tests' wait, it
     * returns without failing, and callers assert afterwards.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Runs whatever is due right now, so work posted by the step that met the condition also
        // completes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
