/*
 * Shared helpers for the Robolectric screen tests. They poll the main looper while background
 * threads finish, write solid PNG fixtures, find and run the crop activity a screen launched,
 * decode image files back into bitmaps, and search a view tree for text. startedCrop and runCrop
 * are meant to be used in that order: the first yields the crop's launch intent and the second
 * builds the crop activity from it.
 */
package com.sk.thumbnailmaker.activity.background;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers for the background, search, collage and sticker screen tests. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (work also runs on other threads). */
    public static void await(BooleanSupplier condition) {
        // 400 rounds of 25 ms looper time plus 25 ms real sleep give about 20 seconds; the sleep
        // lets other threads progress, while idleFor only advances the looper's clock.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError so an interrupt fails the test instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** A solid-colour PNG of the given size. */
    public static Uri writeImage(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so a pixel read back from this file has exactly the requested
            // colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the crop screen the activity asked for and returns its answer. */
    public static ShadowActivity.IntentForResult startedCrop(Activity activity) {
        // Consumes the next started-for-result intent, so a second call sees the launch after it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null || !UCropActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            fail("no crop started: " + started);
        }
        return started;
    }

    public static Activity runCrop(Intent cropIntent) {
        // Only create() runs; the callers read the crop's result code and intent from its shadow
        // straight afterwards.
        return Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get();
    }

    public static Bitmap decode(Uri uri) {
        // Reads the URI's path directly, so it works only for file URIs.
        return BitmapFactory.decodeFile(uri.getPath());
    }

    /** The first TextView under root showing text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled text still matches; the search is
        // depth-first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
