package com.sk.thumbnailmaker.activity.editingactivity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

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

    static ThumbnailActivity open(String ratio, File background) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThumbnailActivity.class);
        intent.putExtra("ratio", ratio);
        intent.putExtra("loadUserFrame", true);
        intent.putExtra("profile", Uri.fromFile(background).toString());
        intent.putExtra("hex", "");
        ThumbnailActivity.backgroundBitmap = null;
        ThumbnailActivity activity = Robolectric.buildActivity(ThumbnailActivity.class, intent).setup().get();
        await(() -> ThumbnailActivity.backgroundBitmap != null);
        return activity;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
