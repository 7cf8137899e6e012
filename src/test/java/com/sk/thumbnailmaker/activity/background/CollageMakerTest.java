/*
 * Checks the collage screen, which lays out clipped image regions in a PathClipView for a chosen
 * frame, fills a region from the background picker and saves the canvas for the editor. open
 * starts it with a 16:9 ratio, makes it visible so views are measured, and idles briefly for
 * posted layout work. drawCollagePage(n) draws frame n, and each region is a ClippedImageView
 * whose custom path gives its shape. Saving writes localFileName.png in the files directory, which
 * the failure test blocks by putting a folder there.
 */
package com.sk.thumbnailmaker.activity.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.activity.editingactivity.ThumbnailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.imagepicker.ClippedImageView;
import com.sk.thumbnailmaker.view.PathClipView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageMakerTest {

    private static CollageMaker open() {
        // visible() attaches the window so the canvas is laid out with a real size; the pixel
        // checks need a width above zero.
        CollageMaker maker = Robolectric.buildActivity(CollageMaker.class,
                new Intent().putExtra("ratio", "16:9")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return maker;
    }

    @Test
    public void opensWithTheFirstFrameDrawn() {
        CollageMaker maker = open();
        // The first frame is drawn on open with a single region; drawCollagePage(4) then gives
        // four.
        assertEquals(1, maker.pathClipView.getChildCount());

        maker.drawCollagePage(4);
        assertEquals(4, maker.pathClipView.getChildCount());
    }

    @Test
    public void regionShapeFillsItsBox() {
        CollageMaker maker = open();
        maker.drawCollagePage(0);
        shadowOf(Looper.getMainLooper()).idle();
        ClippedImageView region = (ClippedImageView) maker.pathClipView.getChildAt(0);
        RectF shape = new RectF();
        // computeBounds with exact set to true measures the path itself, so a shape that fills its
        // view reaches the view's width and height.
        region.getCustomPath().computeBounds(shape, true);
        assertEquals(region.getWidth(), shape.right, 0.01f);
        assertEquals(region.getHeight(), shape.bottom, 0.01f);
    }

    @Test
    public void pickedImageFillsOnlyItsRegion() throws Exception {
        CollageMaker maker = open();
        // Frame 11 is used because its first region's box holds more than its path, which lets the
        // second check find a pixel outside the path.
        maker.drawCollagePage(11);
        ClippedImageView first = (ClippedImageView) maker.pathClipView.getChildAt(0);

        // Tapping a region opens BackgrounImageActivity with isStart so it returns a crop; the
        // test answers with a profile extra holding the URI of a 64x64 red file.
        first.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(BackgrounImageActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertTrue(picker.intent.getBooleanExtra("isStart", false));
        Uri image = Screens.writeImage(new File(maker.getFilesDir(), "region.png"), 64, 64, Color.RED);
        shadowOf(maker).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("profile", image.toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // the canvas as the app captures it: red inside the first triangle's path, and the
        // second region's grey (not red) in the first region's box outside that path
        PathClipView canvas = maker.pathClipView;
        assertTrue(canvas.getWidth() > 100);
        Bitmap drawn = canvas.captureBitmap();
        // Points at one fifth and four fifths of the canvas fall inside and outside the first
        // region's path respectively.
        assertEquals(Color.RED, drawn.getPixel(canvas.getWidth() / 5, canvas.getHeight() / 5));
        assertEquals(0xFFC8C8C8, drawn.getPixel(canvas.getWidth() * 4 / 5, canvas.getHeight() * 4 / 5));
    }

    @Test
    public void nextSavesTheCollageAndOpensEditor() {
        CollageMaker maker = open();
        maker.drawCollagePage(0);
        shadowOf(Looper.getMainLooper()).idle();
        maker.findViewById(R.id.nextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the saved PNG is the canvas trimmed of its transparent margin: just the drawn region
        File saved = new File(maker.getFilesDir(), "localFileName.png");
        Bitmap png = Screens.decode(Uri.fromFile(saved));
        RectF region = new RectF();
        ((ClippedImageView) maker.pathClipView.getChildAt(0)).getCustomPath().computeBounds(region, true);
        // Math.ceil rounds a fractional path edge up to the pixel count of the trimmed PNG.
        assertEquals((int) Math.ceil(region.right), png.getWidth());
        assertEquals((int) Math.ceil(region.bottom), png.getHeight());
        // The corner and the right-edge pixel both carry the unfilled region's colour, which shows
        // the trim left no transparent border.
        assertEquals(0xFFD6D6D6, png.getPixel(0, 0));
        assertEquals(0xFFD6D6D6, png.getPixel(png.getWidth() - 1, png.getHeight() / 2));
        Intent editor = shadowOf(maker).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved).toString(), editor.getStringExtra("profile"));
    }

    @Test
    public void nextWhenTheCollageCannotBeWrittenSaysSoAndStays() {
        CollageMaker maker = open();
        maker.drawCollagePage(0);
        shadowOf(Looper.getMainLooper()).idle();
        // a folder in the output file's place makes the write fail
        assertTrue(new File(maker.getFilesDir(), "localFileName.png").mkdir());
        maker.findViewById(R.id.nextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A failed write dismisses the loading dialog, shows the memory-error toast and starts no
        // activity.
        assertFalse(maker.loadingDialog.getDialog().isShowing());
        assertEquals(maker.getString(R.string.memoryerror), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(maker).getNextStartedActivity());
    }
}
